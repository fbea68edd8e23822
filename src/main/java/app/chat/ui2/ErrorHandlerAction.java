/*
 * A three-argument coroutine body that completes immediately with V_2.a and never suspends,
 * whatever arguments it receives.
 */
package app.chat.ui2;

import Xf.V_2;
import Xf.x_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.j_2;
import kotlin.jvm.functions.Function3;

public final class ErrorHandlerAction extends j_2 implements Function3 {
    public final String key;
    public final HashtagSearchViewModel store;

    public ErrorHandlerAction(Continuation continuation, HashtagSearchViewModel hashtagSearchViewModel, String str) {
        super(3, continuation);
        this.store = hashtagSearchViewModel;
        this.key = str;
    }

    // the collector and the error are ignored
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the third argument is used, as the continuation for a fresh instance that carries
        // the same store and key. That instance's l runs straight away.
        return new ErrorHandlerAction((Continuation) obj3, this.store, this.key).l(V_2.a);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(obj);
        return V_2.a;
    }
}
