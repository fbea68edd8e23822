package app.friends2;

/**
 * Two-argument suspend lambda that keeps the collector in value and returns Unit without emitting.
 */
public final class FriendActionTwo
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements functions.Function2 {

    public Object value;

    public FriendActionTwo(coroutines.Continuation continuation) {
        super(2, continuation);
    }

    /**
     * A new instance per call keeps value separate between concurrent collections.
     */
    @Override
    public final coroutines.Continuation a(coroutines.Continuation continuation, Object value) {
        FriendActionTwo friendActionTwo = new FriendActionTwo(continuation);
        friendActionTwo.value = value;
        return friendActionTwo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        flows.FlowCollector collector = (flows.FlowCollector) p1;
        FriendActionTwo action =
                (FriendActionTwo) a(
                        (coroutines.Continuation) p2,
                        collector
                );

        // Completion is synchronous: Unit is returned whatever l gives back.
        action.l(core.Unit.INSTANCE);
        return core.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons =
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure carried by the resume value before reading value.
        core.ResultKt.M(obj);

        flows.FlowCollector collector =
                (flows.FlowCollector) value;

        return core.Unit.INSTANCE;
    }
}
