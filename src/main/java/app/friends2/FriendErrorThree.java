package app.friends2;

/**
 * Three-argument error handler; the throwable is ignored and Unit returned, swallowing the error.
 */
public final class FriendErrorThree
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements functions.Function3 {

    public FriendErrorThree(coroutines.Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        flows.FlowCollector collector = (flows.FlowCollector) p1;
        Throwable error = (Throwable) p2;
        coroutines.Continuation continuation = (coroutines.Continuation) p3;

        // A new instance runs l; arguments are not stored.
        FriendErrorThree action =
                new FriendErrorThree(continuation);

        action.l(core.Unit.INSTANCE);
        return core.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons =
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried in the resume value.
        core.ResultKt.M(obj);

        return core.Unit.INSTANCE;
    }
}
