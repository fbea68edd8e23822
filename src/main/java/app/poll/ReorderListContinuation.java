/*
 * Moves one item within a list held in Compose state, as a suspend lambda that receives the source
 * and target positions. invoke creates a fresh instance carrying the shared state and callback,
 * stores both positions on it and runs its body at once, so the move is complete before invoke
 * returns. The body copies the current list, moves the element, hands the new list to the callback
 * and only then writes it into the state.
 */
package app.poll;

import kotlin.ResultKt;
import kotlin.Unit;
import app.ui.wrappers.IndexPosition;
import app.ui.wrappers.ItemPosition;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import functions.QuotedSlot;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.MutableState;
import dg.SuspendLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReorderListContinuation extends SuspendLambda implements QuotedSlot {
    public ItemPosition from;
    public final MutableState itemsState;
    public final Function1 onItemsChanged;
    public ItemPosition to;

    public ReorderListContinuation(MutableState mutableState, Continuation continuation, Function1 function1) {
        // The 4 passed up matches the four arguments that invoke takes: scope, from, to and
        // continuation.
        super(4, continuation);
        this.itemsState = mutableState;
        this.onItemsChanged = function1;
    }

    @Override // functions.QuotedSlot
    public final Object invoke(Object scope, Object fromArg, Object toArg, Object continuation) {
        // A new instance per call keeps from and to off the shared instance, so two moves cannot
        // overwrite each other's positions.
        ReorderListContinuation reorderListContinuation = new ReorderListContinuation(this.itemsState, (Continuation) continuation, this.onItemsChanged);
        reorderListContinuation.from = (ItemPosition) fromArg;
        reorderListContinuation.to = (ItemPosition) toArg;
        Unit unit = Unit.INSTANCE;
        // The body never suspends and always returns Unit, so its result is not checked and Unit
        // is returned directly.
        reorderListContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with is a failure result.
        ResultKt.throwIfFailure(result);
        ItemPosition fromPos = this.from;
        ItemPosition toPos = this.to;
        MutableState mutableState = this.itemsState;
        // Works on a copy, so the list currently held in the state stays unchanged until setValue.
        ArrayList sortedList = CollectionsKt.toMutableList((Collection) mutableState.getValue());
        // remove runs first, so the target index applies to the shortened list; moving from 0 to 2
        // in [a, b, c, d] gives [b, c, a, d]. An index out of range throws
        // IndexOutOfBoundsException.
        sortedList.add(((IndexPosition) toPos).index, sortedList.remove(((IndexPosition) fromPos).index));
        // The callback receives the list as it is after the move.
        List previous = (List) mutableState.getValue();
        // The callback runs before setValue, so anything it reads from itemsState is still the old
        // order.
        this.onItemsChanged.invoke(sortedList);
        mutableState.setValue(sortedList);
        return Unit.INSTANCE;
    }
}
