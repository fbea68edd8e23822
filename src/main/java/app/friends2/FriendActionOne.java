package app.friends2;

/**
 * Two-argument suspend lambda that stores the collector and finishes with Unit, emitting nothing.
 */
public final class FriendActionOne extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements functions.Function2 {

    public Object value;

    public FriendActionOne(coroutines.Continuation continuation) {
        super(2, continuation);
    }

    /**
     * Each call builds a fresh instance, so concurrent invocations never share value.
     */
    @Override
    public final coroutines.Continuation a(coroutines.Continuation continuation, Object value) {
        FriendActionOne friendActionOne = new FriendActionOne(continuation);
        friendActionOne.value = value;
        return friendActionOne;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        flows.FlowCollector collector = (flows.FlowCollector) p1;
        FriendActionOne action =
                (FriendActionOne) a(
                        (coroutines.Continuation) p2,
                        collector
                );

        // The result of l is ignored and Unit is always returned, so this never suspends.
        action.l(core.Unit.INSTANCE);
        return core.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons =
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumed value carries a failure before any other work.
        core.ResultKt.M(obj);

        flows.FlowCollector collector =
                (flows.FlowCollector) value;

        return core.Unit.INSTANCE;
    }
}
