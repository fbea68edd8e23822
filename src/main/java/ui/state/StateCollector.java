/*
 * Flow collector that adjusts a ListState for each emitted value, with the branch chosen by kind.
 * Kind 0 expects a Boolean and clears selectedState whatever the value is. Any other kind ignores
 * the value and copies the current item's index into indexState when the two differ.
 */
package ui.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {

    public final int kind;
    public final ListState state;

    public StateCollector(ListState listState, int kind) {
        this.kind = kind;
        this.state = listState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Unboxing makes a null emission fail with NullPointerException; the boolean
                // itself is never used.
                bool.booleanValue();
                ListState listState = this.state;
                listState.selectedState.setValue(null);
                return Unit.INSTANCE;
            default:
                // Align the stored index with the current item, if there is one.
                ListState current = this.state;
                C.k_2 itemInfo = current.getCurrentItemInfo();
                if (itemInfo != null) {
                    // Requires the item info to be a C.y_2, whose a field supplies the index that
                    // is compared below.
                    C.y_2 item = (C.y_2) itemInfo;
                    int currentIndex = current.getIndex();
                    int itemIndex = item.a;
                    if (itemIndex != currentIndex) {
                        current.indexState.setValue(Integer.valueOf(itemIndex));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
