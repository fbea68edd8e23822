/*
 * Two-argument coroutine body that writes u_2.a into a given state object. invoke builds a new
 * instance bound to the given continuation through a, then runs its body once.
 */
package app.chatlist;

import kotlinx.coroutines.CoroutineScope;

import W.o0_2;

import Xh.u_2;

import dg.j_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

public final class SetValueCoroutine
extends j_2 implements Function2 {

    public final o0_2 state;
    public SetValueCoroutine(o0_2 state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation a(Continuation completion, Object value) {
        return new SetValueCoroutine(state, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CoroutineScope scope = (CoroutineScope) receiver;
        // The body finishes without suspending, so invoke ignores the value returned by l and
        // returns Unit directly.
        SetValueCoroutine coroutine = (SetValueCoroutine) a((Continuation) continuation, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Xf.x_2.M(result);
        Boolean bool = u_2.a;
        // Writes the same u_2.a value that ChatScreenContent uses as this effect's key.
        state.setValue(bool);
        return Unit.INSTANCE;
    }
}
