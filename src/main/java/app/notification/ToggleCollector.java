/*
 * FlowCollector of Boolean values that scrolls a LazyListState to its first item, at offset 0, on
 * every emission. emit returns COROUTINE_SUSPENDED when the scroll suspends, and Unit otherwise.
 */
package app.notification;

import app.ui.wrappers.LazyListState;
import app.ui.wrappers.LazyListStateCompanion;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ToggleCollector implements FlowCollector {

    public final int variant;
    public final LazyListState host;

    /**
     * variant only chooses between two switch branches that behave the same way; 0 takes the first
     * and any other value the second.
     */
    public ToggleCollector(LazyListState lazyListState, int variant) {
        this.variant = variant;
        this.host = lazyListState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        CoroutineSingletons coroutineSingletons;
        Unit unit = Unit.INSTANCE;
        LazyListState listState = this.host;
        int variant = this.variant;
        Boolean bool = (Boolean) obj;
        // A null emission throws NullPointerException here; true and false are treated alike.
        bool.getClass();
        // Both variants scroll the list back to the top.
        switch (variant) {
            case 0:
                LazyListStateCompanion companion = LazyListState.Companion;
                Object scrolled = listState.scrollToItem(0, 0, continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Returns the suspension marker when scrollToItem suspends, so the caller waits; a
                // finished scroll returns Unit.
                return !(scrolled != coroutineSingletons) ? coroutineSingletons : unit;
            default:
                LazyListStateCompanion otherCompanion = LazyListState.Companion;
                Object scrolled2 = listState.scrollToItem(0, 0, continuation);
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return !(scrolled2 != coroutineSingletons) ? coroutineSingletons : unit;
        }
    }
}
