/*
 * Three-argument suspend lambda for a collector, a Throwable and a continuation. It makes a fresh
 * instance bound to the continuation and runs the body, which ends in Unit.
 */
package app.friends2;

public final class FriendErrorTwo
        extends dg.SuspendLambda
        implements kotlin.jvm.functions.Function3 {

    public FriendErrorTwo(kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) p1;
        Throwable error = (Throwable) p2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;

        FriendErrorTwo action =
                new FriendErrorTwo(continuation);

        action.l(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons =
                kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure held in obj is rethrown here. The Unit from invoke passes, and l returns Unit
        // without suspending.
        kotlin.ResultKt.throwOnFailure(obj);

        return kotlin.Unit.INSTANCE;
    }
}
