/*
 * Implements a two-argument suspend lambda over a flow collector. invoke makes a copy bound to the
 * given continuation, stores the collector on that copy, runs its body with Unit and returns Unit.
 * The body rethrows a failed result and otherwise returns Unit without sending anything to the
 * collector.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

final public class NoOpSuspendLambda extends SuspendLambda implements Function2 {

    /**
     * Set only on copies made by a, so each invocation keeps its own collector and the instance
     * that invoke is called on is left untouched.
     */
    public Object collector;

    @Override
    public Continuation a(Continuation c, Object x) {
        NoOpSuspendLambda lambda = new NoOpSuspendLambda(c);
        lambda.collector = x;
        return lambda;
    }

    @Override
    public Object invoke(Object obj, Object c) {
        FlowCollector flowCollector = (FlowCollector) obj;
        NoOpSuspendLambda lambda = (NoOpSuspendLambda) a((Continuation) c, flowCollector);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public NoOpSuspendLambda(Continuation completion) {
        super(2, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        FlowCollector flowCollector = (FlowCollector) this.collector;
        return Unit.INSTANCE;
    }
}
