package app.notification;

import continuations.SuspendLambda;
import core.ResultKt;
import core.Unit;
import coroutines.Continuation;
import flow.FlowCollector;
import functions.Function3;
import intrinsics.CoroutineSingletons;

public final class FriendshipErrorHandler extends SuspendLambda implements Function3 {
    public FriendshipErrorHandler(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        FriendshipErrorHandler friendshipErrorHandler = new FriendshipErrorHandler(continuation);
        Unit unit = Unit.INSTANCE;
        friendshipErrorHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
