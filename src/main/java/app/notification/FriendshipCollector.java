/*
 * Two-argument suspend lambda whose receiver is a FlowCollector. create stores that collector in
 * value, and invoke runs a new copy immediately. invokeSuspend rethrows a failed resume result,
 * then reads value and returns Unit without emitting, so a run leaves the flow unchanged.
 */
package app.notification;

import dg.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FriendshipCollector extends SuspendLambda implements Function2 {
    /**
     * Holds the FlowCollector passed to create; each invocation works on its own instance.
     */
    public Object value;

    public FriendshipCollector(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        FriendshipCollector friendshipCollector = new FriendshipCollector(continuation);
        friendshipCollector.value = obj;
        return friendshipCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FriendshipCollector friendshipCollector = (FriendshipCollector) create((Continuation) obj2, (FlowCollector) obj);
        Unit unit = Unit.INSTANCE;
        friendshipCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FlowCollector flowCollector = (FlowCollector) this.value;
        return Unit.INSTANCE;
    }
}
