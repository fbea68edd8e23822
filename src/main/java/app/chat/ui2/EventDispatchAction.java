/*
 * Turns a PostAction received as a coroutine argument into a call on sink. a stores the action in
 * a new instance's event field, and invoke runs that instance's l at once, so each call works on
 * its own event.
 */
package app.chat.ui2;

import Xf.V_2;
import Xf.q_2;
import Xf.x_2;
import app.feed.action.RemovePostActionsLoading;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.j_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import sg.g_2;

public final class EventDispatchAction extends j_2 implements Function2 {
    public Object event;
    public final g_2 sink;

    public EventDispatchAction(g_2 intentHandler, Continuation continuation) {
        super(2, continuation);
        this.sink = intentHandler;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        EventDispatchAction action = new EventDispatchAction(this.sink, completion);
        action.event = value;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventDispatchAction) a((Continuation) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(result);
        PostAction postAction = (PostAction) this.event;
        // RemovePostLoading is the only PostAction handled here. Any other subtype throws q_2
        // before sink is called.
        if (!(postAction instanceof RemovePostLoading)) {
            throw new q_2();
        }
        ((Function1) this.sink).invoke(new RemovePostActionsLoading(((RemovePostLoading) postAction).postId, null, null, 6, null));
        return V_2.a;
    }
}
