/*
 * Two-argument suspend lambda that takes a FlowCollector, copies itself onto the supplied
 * continuation with that collector in value, and runs the copy's body, which ends in Unit.
 */
package app.friends2;

public final class FriendActionThree
        extends dg.SuspendLambda
        implements kotlin.jvm.functions.Function2 {

    public Object value;

    public FriendActionThree(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation a(kotlin.coroutines.Continuation continuation, Object value) {
        FriendActionThree friendActionThree = new FriendActionThree(continuation);
        friendActionThree.value = value;
        return friendActionThree;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.flow.FlowCollector collector = (kotlinx.coroutines.flow.FlowCollector) p1;
        FriendActionThree action =
                (FriendActionThree) a(
                        (kotlin.coroutines.Continuation) p2,
                        collector
                );

        // l starts with Unit as a successful earlier result. Its return value is ignored, and
        // invoke returns Unit no matter what.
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
