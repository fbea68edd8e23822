/*
 * Sends one GetReactionsOnPost request, built from the captured token, to callback each time the
 * coroutine body runs. a makes a fresh copy bound to the given continuation, and invoke runs it at
 * once. The body never suspends and always ends with V_2.a.
 */
package app.chat.ui2;

import Xf.V_2;
import Xf.x_2;
import app.feed.action.GetReactionsOnPost;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.j_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SendTokenAction extends j_2 implements Function2 {
    public final Function1 callback;
    public final String token;

    public SendTokenAction(Function1 function1, String str, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.token = str;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new SendTokenAction(this.callback, this.token, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendTokenAction) a((Continuation) obj2, obj)).l(V_2.a);
    }

    @Override
    public final Object l(Object result) {
        CoroutineSingletons start = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(result);
        // The token is passed through without any check, so callback receives whatever
        // GetReactionsOnPost is built from it.
        this.callback.invoke(new GetReactionsOnPost(this.token));
        return V_2.a;
    }
}
