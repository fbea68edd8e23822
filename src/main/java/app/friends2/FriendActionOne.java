/*
 * Two-argument suspend lambda that receives a FlowCollector, stores it on a fresh instance through
 * a, and runs that instance's l. The body checks the incoming result and then ends with Unit.
 */
package app.friends2;

public final class FriendActionOne extends dg.SuspendLambda
        implements kotlin.jvm.functions.Function2 {

    public Object value;

    public FriendActionOne(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        FriendActionOne friendActionOne = new FriendActionOne(continuation);
        friendActionOne.value = value;
        return friendActionOne;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) p1;
        FriendActionOne action =
                (FriendActionOne) a(
                        (kotlin.coroutines.Continuation) p2,
                        collector
                );

        // Starts the body with Unit as a successful prior result. Whatever l returns is dropped,
        // and invoke returns Unit in every case.
        action.l(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object l(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons =
                kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(obj);

        kotlinx.coroutines.flow.FlowCollector collector =
                (kotlinx.coroutines.flow.FlowCollector) value;

        return kotlin.Unit.INSTANCE;
    }
}
