/*
 * Three-argument suspend lambda that completes immediately. invoke discards the collector and
 * cause, creates a new instance bound to the supplied continuation, and runs invokeSuspend, which
 * rethrows a failed result via throwOnFailure and otherwise returns Unit.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SuspendCompleteLambda extends SuspendLambda implements Function3 {

    public SuspendCompleteLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        return new SuspendCompleteLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
