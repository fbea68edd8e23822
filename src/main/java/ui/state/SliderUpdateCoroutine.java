/*
 * Coroutine body that turns a stored float into an int through the density field's Y method and
 * writes the result into the list's offsetState. It runs once without suspending, and invoke
 * builds a fresh copy that carries the same density, state and value for each continuation.
 */
package ui.state;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SliderUpdateCoroutine extends SuspendLambda implements Function2 {
    public final d1.c_2 density;
    public final ListState state;
    public final float value;

    public SliderUpdateCoroutine(d1.c_2 density, ListState listState, float f, Continuation continuation) {
        super(2, continuation);
        this.density = density;
        this.state = listState;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SliderUpdateCoroutine) a((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        return new SliderUpdateCoroutine(this.density, this.state, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        d1.c_2 density = this.density;
        float f = this.value;
        // The int from density.Y replaces the offset on every run, even when it is unchanged,
        // while the index writers in this package compare before writing.
        int iRoundToPx = density.Y(f);
        this.state.offsetState.setValue(Integer.valueOf(iRoundToPx));
        return Unit.INSTANCE;
    }
}
