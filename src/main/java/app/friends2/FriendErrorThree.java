/*
 * Suspend lambda taking a collector, a Throwable and a continuation. It creates a new instance on
 * that continuation and runs its body, which yields Unit.
 */
package app.friends2;

public final class FriendErrorThree
        extends dg.SuspendLambda
        implements kotlin.jvm.functions.Function3 {

    public FriendErrorThree(kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) p1;
        Throwable error = (Throwable) p2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;

        FriendErrorThree action =
                new FriendErrorThree(continuation);

        action.l(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons =
                kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Throws only if obj carries a failure. The Unit supplied by invoke passes, so the body
        // returns Unit without suspending.
        kotlin.ResultKt.throwOnFailure(obj);

        return kotlin.Unit.INSTANCE;
    }
}
