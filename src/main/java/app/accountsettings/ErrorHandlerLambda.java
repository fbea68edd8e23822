/*
 * Three-argument suspend lambda that takes a flow collector, a throwable and a continuation.
 * invoke builds a fresh instance on the given continuation, runs its body once and returns Unit.
 * The body only rethrows a failed resumption result and never reads the collector or the
 * throwable.
 */
package app.accountsettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorHandlerLambda extends SuspendLambda implements Function3 {
    public ErrorHandlerLambda(Continuation continuation) {
        // Arity 3 matches the three arguments that invoke unpacks.
        super(3, continuation);
    }

    public final Object invoke(Object receiver, Object error, Object completion) {
        FlowCollector collector = (FlowCollector) receiver;
        Throwable throwable = (Throwable) error;
        Continuation continuation = (Continuation) completion;
        ErrorHandlerLambda lambda = new ErrorHandlerLambda(continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously; invoke discards what it returns and hands back Unit
        // instead.
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if result wraps a failure; otherwise the body finishes at once.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
