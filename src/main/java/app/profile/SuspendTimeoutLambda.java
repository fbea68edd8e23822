/*
 * Three-argument suspend lambda that does nothing but complete. invoke drops collector and cause,
 * runs a new instance on the given continuation, and invokeSuspend returns Unit after
 * throwOnFailure has rethrown any failed result.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SuspendTimeoutLambda extends SuspendLambda implements Function3 {

    public SuspendTimeoutLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        return new SuspendTimeoutLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
