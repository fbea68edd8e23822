/*
 * Three-argument suspend handler taking a FlowCollector, a Throwable and a Continuation, the shape
 * that the kotlinx.coroutines catch operator expects. invoke casts the arguments, creates a new
 * instance on the continuation and runs it. invokeSuspend only rethrows a failed resume result, so
 * the caught error is dropped and nothing is emitted.
 */
package app.notification;

import dg.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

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
