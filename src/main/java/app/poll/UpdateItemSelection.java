/*
 * Handles a checked change for one list entry. Given the new boolean, it replaces the entry at the
 * stored index with a copy built by CommentItemKeyFn.copyWith from that boolean. It then writes
 * the new list into the Compose state and passes the same list to the callback.
 */
package app.poll;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;

public final class UpdateItemSelection implements Function1 {
    public final MutableState itemsState;
    public final int index;
    public final CommentItemKeyFn item;
    public final Function1 onItemsChanged;

    public UpdateItemSelection(MutableState mutableState, int index, CommentItemKeyFn commentItemKeyFn, Function1 function1) {
        this.itemsState = mutableState;
        this.index = index;
        this.item = commentItemKeyFn;
        this.onItemsChanged = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object checked) {
        boolean booleanValue = ((Boolean) checked).booleanValue();
        MutableState mutableState = this.itemsState;
        // Copies the list so the state's current list is not mutated; set throws
        // IndexOutOfBoundsException if index is outside the copy.
        ArrayList sortedList = CollectionsKt.toMutableList((Collection) mutableState.getValue());
        CommentItemKeyFn commentItemKeyFn = this.item;
        // The replacement is built from the item captured at construction, not from the list's
        // current entry at index.
        sortedList.set(this.index, CommentItemKeyFn.copyWith(commentItemKeyFn, booleanValue, null, null, 13));
        // Unlike the reorder action, the state is updated before the callback runs, so the
        // callback can also read the new list from itemsState.
        mutableState.setValue(sortedList);
        this.onItemsChanged.invoke(sortedList);
        return Unit.INSTANCE;
    }
}
