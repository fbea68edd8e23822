/*
 * Three-argument suspend lambda with no work of its own. Each invoke ignores collector and cause,
 * runs a fresh instance on the passed continuation, and yields Unit unless throwOnFailure rethrows
 * a failed result.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SuspendErrorLambda extends SuspendLambda implements Function3 {

    public SuspendErrorLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        return new SuspendErrorLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
