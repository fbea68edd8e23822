/*
 * Coroutine body that writes the value received through invoke into $state. The a method copies
 * that argument into L$0 on a new instance, and invokeSuspend reads it back and calls setValue.
 */
package app.state;

import W.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ClearValueContinuation extends SuspendLambda implements Function2 {
    public final MutableState $state;
    public Object L$0;

    public ClearValueContinuation(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$state = mutableState;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        ClearValueContinuation clearValueContinuation = new ClearValueContinuation(this.$state, completion);
        // This field is the only path from invoke's argument to the body. Without it, L$0 stays
        // null and the state would be set to null.
        clearValueContinuation.L$0 = value;
        return clearValueContinuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value is the first argument here, not a CoroutineScope. The body's result is
        // discarded and Unit is returned.
        ClearValueContinuation clearValueContinuation = (ClearValueContinuation) a((Continuation) completion, value);
        Unit unit = Unit.INSTANCE;
        clearValueContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object value = this.L$0;
        this.$state.setValue(value);
        return Unit.INSTANCE;
    }
}
