package app.friends2;

/**
 * Error handler taking collector, throwable and continuation; it drops the error and returns Unit.
 */
public final class FriendErrorTwo
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements functions.Function3 {

    public FriendErrorTwo(coroutines.Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        flows.FlowCollector collector = (flows.FlowCollector) p1;
        Throwable error = (Throwable) p2;
        coroutines.Continuation continuation = (coroutines.Continuation) p3;

        // Runs on a new instance; none of the three arguments are kept.
        FriendErrorTwo action =
                new FriendErrorTwo(continuation);

        action.l(core.Unit.INSTANCE);
        return core.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons =
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure carried by the resume value is rethrown here.
        core.ResultKt.M(obj);

        return core.Unit.INSTANCE;
    }
}
