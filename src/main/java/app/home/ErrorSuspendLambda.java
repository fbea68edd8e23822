/*
 * Acts as a three-argument suspend lambda taking a flow collector, a throwable and a continuation.
 * invoke builds a new instance bound to that continuation, runs its body once with Unit and
 * returns Unit, whatever the body returns.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

final public class ErrorSuspendLambda extends SuspendLambda implements Function3 {

    @Override
    final public Object invoke(
            Object object, Object object2, Object object3) {
        FlowCollector flowCollector = (FlowCollector) object;
        Throwable throwable = (Throwable) object2;
        Continuation continuation = (Continuation) object3;
        ErrorSuspendLambda lambda = new ErrorSuspendLambda(continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public ErrorSuspendLambda(Continuation continuation) {
        super(3, continuation);
    }

    /**
     * Rethrows the exception when handed a failed Result; with the Unit that invoke passes in, it
     * just returns Unit.
     */
    @Override
    final public Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }
}
