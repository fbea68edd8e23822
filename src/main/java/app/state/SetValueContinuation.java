/*
 * Coroutine body with the same flow as ClearValueContinuation. invoke passes its first argument
 * through a into L$0, and invokeSuspend stores that value into $state with setValue.
 */
package app.state;

import W.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SetValueContinuation extends SuspendLambda implements Function2 {
    public final MutableState $state;
    public Object L$0;

    public SetValueContinuation(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$state = mutableState;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        SetValueContinuation setValueContinuation = new SetValueContinuation(this.$state, completion);
        // Carries invoke's argument to invokeSuspend. A fresh instance's L$0 is null until this
        // assignment.
        setValueContinuation.L$0 = value;
        return setValueContinuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SetValueContinuation setValueContinuation = (SetValueContinuation) a((Continuation) completion, value);
        Unit unit = Unit.INSTANCE;
        setValueContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // This is whatever the caller passed, including null, which is written unchanged into the
        // state.
        Object value = this.L$0;
        this.$state.setValue(value);
        return Unit.INSTANCE;
    }
}
