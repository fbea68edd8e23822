/*
 * Three-argument suspend lambda that receives a collector, a Throwable and a continuation. It
 * builds a fresh instance on that continuation and runs a body that returns Unit.
 */
package app.friends2;

public final class FriendErrorOne
        extends dg.SuspendLambda
        implements kotlin.jvm.functions.Function3 {

    public FriendErrorOne(kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) p1;
        Throwable error = (Throwable) p2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;

        FriendErrorOne action =
                new FriendErrorOne(continuation);

        action.l(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons =
                kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows only when obj holds a failure. With the Unit passed from invoke, it passes
        // straight through and the method ends with Unit.
        kotlin.ResultKt.throwOnFailure(obj);

        return kotlin.Unit.INSTANCE;
    }
}
