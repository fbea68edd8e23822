/*
 * Three-argument suspend lambda that ignores its first two arguments and finishes at once. invoke
 * builds a fresh instance on the given continuation and runs invokeSuspend with Unit, which
 * returns Unit after throwOnFailure has rethrown any failed result.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SuspendCancelLambda extends SuspendLambda implements Function3 {

    public SuspendCancelLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        return new SuspendCancelLambda((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
