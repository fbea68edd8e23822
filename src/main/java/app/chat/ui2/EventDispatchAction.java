package app.chat.ui2;

import Xf.V_2;
import Xf.q_2;
import Xf.x_2;
import app.feed.action.RemovePostActionsLoading;
import bg.e_2;
import cg.a_2;
import dg.j_2;
import lg.l_2;
import lg.p_2;
import sg.g_2;

/**
 * Turns a post action into a loading event for the sink; only RemovePostLoading is accepted.
 */
public final class EventDispatchAction extends j_2 implements p_2 {
    public Object event;
    public final g_2 sink;

    public EventDispatchAction(g_2 intentHandler, e_2 continuation) {
        super(2, continuation);
        this.sink = intentHandler;
    }

    @Override
    public final e_2 a(e_2 completion, Object value) {
        EventDispatchAction action = new EventDispatchAction(this.sink, completion);
        // The event is read from this field in l(), so it must be set before l() runs.
        action.event = value;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventDispatchAction) a((e_2) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        x_2.M(result);
        PostAction postAction = (PostAction) this.event;
        if (!(postAction instanceof RemovePostLoading)) {
            // Any other PostAction fails with an exception rather than being ignored.
            throw new q_2();
        }
        ((l_2) this.sink).invoke(new RemovePostActionsLoading(((RemovePostLoading) postAction).postId, null, null, 6, null));
        return V_2.a;
    }
}
