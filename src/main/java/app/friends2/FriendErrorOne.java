package app.friends2;

/**
 * Three-argument error handler that ignores the throwable and completes with Unit, so an upstream
 * error emits nothing.
 */
public final class FriendErrorOne
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements functions.Function3 {

    public FriendErrorOne(coroutines.Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        flows.FlowCollector collector = (flows.FlowCollector) p1;
        Throwable error = (Throwable) p2;
        coroutines.Continuation continuation = (coroutines.Continuation) p3;

        FriendErrorOne action =
                new FriendErrorOne(continuation);

        // l is run on a new instance; the collector and error are not stored.
        action.l(core.Unit.INSTANCE);
        return core.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons =
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure passed into the resume is rethrown here.
        core.ResultKt.M(obj);

        return core.Unit.INSTANCE;
    }
}
