/*
 * Two-argument suspend lambda whose receiver is a FlowCollector. create stores that collector in
 * value, and invoke runs a fresh copy straight away. invokeSuspend rethrows a failed resume
 * result, then reads value and returns Unit without emitting anything, so a run has no effect on
 * the flow.
 */
package app.notification;

import dg.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SetAcceptedCollector extends SuspendLambda implements Function2 {
    /**
     * Holds the FlowCollector given to create; each invocation gets its own instance.
     */
    public Object value;

    public SetAcceptedCollector(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SetAcceptedCollector setAcceptedCollector = new SetAcceptedCollector(continuation);
        setAcceptedCollector.value = obj;
        return setAcceptedCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetAcceptedCollector setAcceptedCollector = (SetAcceptedCollector) create((Continuation) obj2, (FlowCollector) obj);
        Unit unit = Unit.INSTANCE;
        setAcceptedCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FlowCollector flowCollector = (FlowCollector) this.value;
        return Unit.INSTANCE;
    }
}
