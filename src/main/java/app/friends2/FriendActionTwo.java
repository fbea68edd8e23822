/*
 * Suspend lambda of two arguments that casts its first argument to a FlowCollector, binds it to a
 * new instance on the given continuation, and runs that instance's body to completion with Unit.
 */
package app.friends2;

public final class FriendActionTwo
        extends dg.SuspendLambda
        implements kotlin.jvm.functions.Function2 {

    public Object value;

    public FriendActionTwo(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        FriendActionTwo friendActionTwo = new FriendActionTwo(continuation);
        friendActionTwo.value = value;
        return friendActionTwo;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) p1;
        FriendActionTwo action =
                (FriendActionTwo) a(
                        (kotlin.coroutines.Continuation) p2,
                        collector
                );

        // Runs the body with Unit as a successful prior result. Whatever l returns is discarded,
        // and Unit is returned in every case.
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
