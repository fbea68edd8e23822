package app.friends2;

/**
 * Two-argument suspend lambda storing the collector in value and finishing with Unit, no emission.
 */
public final class FriendActionThree
        extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements functions.Function2 {

    public Object value;

    public FriendActionThree(coroutines.Continuation continuation) {
        super(2, continuation);
    }

    /**
     * Making a new instance per call keeps value from leaking between collections.
     */
    @Override
    public final coroutines.Continuation a(coroutines.Continuation continuation, Object value) {
        FriendActionThree friendActionThree = new FriendActionThree(continuation);
        friendActionThree.value = value;
        return friendActionThree;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        flows.FlowCollector collector = (flows.FlowCollector) p1;
        FriendActionThree action =
                (FriendActionThree) a(
                        (coroutines.Continuation) p2,
                        collector
                );

        // The value returned by l is discarded; Unit is always returned, so no suspension escapes.
        action.l(core.Unit.INSTANCE);
        return core.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons =
                intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume value is rethrown before value is read.
        core.ResultKt.M(obj);

        flows.FlowCollector collector =
                (flows.FlowCollector) value;

        return core.Unit.INSTANCE;
    }
}
