/*
 * Coroutine body that calls $action with the captured LoadContinuation each time it runs, then
 * returns Unit. The CoroutineScope passed to invoke is dropped by a, so the action never receives
 * it, only $scope.
 */
package app.sync5;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokeActionContinuation extends SuspendLambda implements Function2 {
    public final Function1 $action;
    public final LoadContinuation $scope;

    public InvokeActionContinuation(Function1 function1, LoadContinuation loadContinuation, Continuation continuation) {
        super(2, continuation);
        this.$action = function1;
        this.$scope = loadContinuation;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new InvokeActionContinuation(this.$action, this.$scope, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        InvokeActionContinuation invokeActionContinuation = (InvokeActionContinuation) a((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        invokeActionContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The action's return value is ignored. Any exception it throws propagates out of
        // invokeSuspend.
        this.$action.invoke(this.$scope);
        return Unit.INSTANCE;
    }
}
