/*
 * Two-argument suspend lambda that takes a flow collector and a continuation. invoke calls create,
 * which makes a new instance bound to the continuation and stores the collector in value, then
 * runs that instance's invokeSuspend once. The body rethrows a failed result, reads value back as
 * a collector, emits nothing and ends with Unit.
 */
package app.accountsettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class ObserveStateLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the argument handed to create; it is set once per instance before invokeSuspend reads
     * it.
     */
    public Object value;

    public ObserveStateLambda(Continuation continuation) {
        super(2, continuation);
    }

    public final Continuation create(Continuation continuation, Object value) {
        ObserveStateLambda lambda = new ObserveStateLambda(continuation);
        lambda.value = value;
        return lambda;
    }

    public final Object invoke(Object receiver, Object completion) {
        FlowCollector collector = (FlowCollector) receiver;
        Continuation continuation = (Continuation) completion;
        // A new instance per call keeps each invocation's collector apart from this instance's own
        // value.
        ObserveStateLambda lambda = (ObserveStateLambda) create(continuation, collector);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast throws ClassCastException if value is something other than a FlowCollector; a
        // null value passes.
        FlowCollector flowCollector = (FlowCollector) this.value;
        return Unit.INSTANCE;
    }
}
