/*
 * Coroutine body that keeps a list's stored index below a given count. It runs once without
 * suspending, lowers indexState to amount - 1 when the current index is higher, and floors the
 * result at 0.
 */
package ui.state;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import dg.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DecrementCoroutine extends SuspendLambda implements Function2 {

    public final int amount;
    public final ListState state;

    public DecrementCoroutine(ListState listState, int i, Continuation continuation) {
        super(2, continuation);
        this.state = listState;
        this.amount = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecrementCoroutine) a((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Each invoke builds a fresh instance with the same state and amount for the given
     * continuation, so one lambda object can be started many times.
     */
    @Override
    public final Continuation a(Continuation continuation, Object obj) {
        return new DecrementCoroutine(this.state, this.amount, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ListState listState = this.state;
        // Takes the smaller of amount - 1 and the current index, then floors it at 0. For example,
        // amount 5 with index 7 gives 4, and amount 0 with index 3 gives -1 and then 0.
        int iCoerceAtLeast = Math.min(this.amount - 1, listState.getIndex());
        if (iCoerceAtLeast < 0) {
            iCoerceAtLeast = 0;
        }
        // The value is written only when it changes, which avoids a redundant write to indexState.
        if (iCoerceAtLeast != listState.getIndex()) {
            listState.indexState.setValue(Integer.valueOf(iCoerceAtLeast));
        }
        return Unit.INSTANCE;
    }
}
