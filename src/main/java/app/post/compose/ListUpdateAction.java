/*
 * Zero-argument action bound to one ImageData and one MutableState. Mode 0 writes the image as the
 * state's value. Any other mode reads the state as a List, copies it, removes the image and writes
 * the copy back.
 */
package app.post.compose;

import W.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.content.ImageData;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ListUpdateAction implements Function0 {
    public final int mode;
    public final ImageData item;
    public final MutableState items;

    public ListUpdateAction(ImageData imageData, MutableState mutableState, int i) {
        this.mode = i;
        this.item = imageData;
        this.items = mutableState;
    }

    @Override
    public final Object invoke() {
        // mode 0 stores the item in the state, any other mode removes it from the stored list
        switch (this.mode) {
            case 0:
                this.items.setValue(this.item);
                return Unit.INSTANCE;
            default:
                MutableState mutableState = this.items;
                // The state must hold a List here, or the cast throws ClassCastException.
                // toMutableList makes a new list, so the list already held in the state is not
                // changed in place.
                List mutableList = CollectionsKt.toMutableList((Collection) (List) mutableState.getValue());
                // remove drops only the first element equal to the item. An absent item leaves an
                // equal copy, which is still written back.
                mutableList.remove(this.item);
                mutableState.setValue(mutableList);
                return Unit.INSTANCE;
        }
    }
}
