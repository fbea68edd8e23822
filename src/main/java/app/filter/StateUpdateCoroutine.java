/*
 * Copies each FilterState it receives into the owner's stateFlow. invoke builds a fresh coroutine
 * through a, which puts the state in L$0. It then runs the body once; the body finishes without
 * suspending and returns Unit. The owner is shared by every copy, so all updates land in the same
 * stateFlow.
 */
package app.filter;

import state.FilterState;

import Xf.x_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import dg.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;

    public final FilterManager owner;

    public StateUpdateCoroutine(FilterManager filterManager, Continuation continuation) {
        super(2, continuation);
        this.owner = filterManager;
    }

    @Override // lg.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-FilterState obj throws ClassCastException here, while null passes the cast and
        // reaches the body.
        StateUpdateCoroutine coroutine = (StateUpdateCoroutine) a((Continuation<?>) obj2, (FilterState) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        // Each call gets its own instance, so L$0 is never overwritten by another update in
        // flight.
        StateUpdateCoroutine coroutine = new StateUpdateCoroutine(this.owner, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x_2.M(obj);
        FilterState filterState = (FilterState) this.L$0;
        int seen = FilterManager.version;
        // The latest state received replaces whatever stateFlow held before.
        this.owner.stateFlow.setValue(filterState);
        return Unit.INSTANCE;
    }
}
