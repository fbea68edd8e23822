/*
 * Wraps an action so it runs only when the captured list has at least one element; with an empty
 * list invoke does nothing and still returns Unit.
 */
package app.chat.compose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the action only when the list is not empty.
 */
public final class CollectionGuardAction implements Function0 {
    public final int type;
    public final List addresses;
    public final Function0 action;

    public CollectionGuardAction(List list, Function0 action, int i) {
        this.type = i;
        this.addresses = list;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same emptiness check, so the result does not depend on type; a
        // null list throws NullPointerException here.
        switch (type) {
            case 0: {
                if (!this.addresses.isEmpty()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (!this.addresses.isEmpty()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
