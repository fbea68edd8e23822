/*
 * A coroutine body that, when run, sends a GetReactionsOnPost built from message to onEvent and
 * returns Unit. Method a makes a fresh copy with the same onEvent and message, bound to the new
 * continuation. invoke runs that copy's l with Unit, so each call to invoke works on its own
 * instance rather than on this one.
 */
package app.search;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.feed.action.GetReactionsOnPost;

public final class SendEffect extends dg.j_2 implements Function2 {
    public final String message;
    public final Function1 onEvent;

    public SendEffect(Function1 function1, String str, Continuation continuation) {
        super(2, continuation);
        this.onEvent = function1;
        this.message = str;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        // Only the captured fields carry over. The object argument is dropped.
        return new SendEffect(this.onEvent, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but not used. The event is built only from the
        // captured message.
        return ((SendEffect) a((Continuation) obj2, (CoroutineScope) obj)).l(Xf.V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(obj);
        GetReactionsOnPost getReactionsOnPost = new GetReactionsOnPost(this.message);
        this.onEvent.invoke(getReactionsOnPost);
        return Xf.V_2.a;
    }
}
