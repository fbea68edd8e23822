/*
 * Three-argument suspend lambda that returns Unit straight away. invoke skips its first two
 * arguments and starts a new instance on the continuation, and invokeSuspend only rethrows
 * failures through throwOnFailure before returning.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SuspendFailureLambda extends SuspendLambda implements Function3 {

    public SuspendFailureLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        return new SuspendFailureLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
