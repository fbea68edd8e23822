/*
 * A no-argument action that sends a RemoveRecentItem for item to onAction, which is cast to
 * Function1 at call time. Both switch branches do the same thing, so every kind value removes the
 * recent item and returns Unit.
 */
package app.search;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import recent.RecentItem;

public final class ProviderAction implements Function0 {
    public final int kind;
    public final RecentItem item;
    public final sg.g_2 onAction;

    public ProviderAction(sg.g_2 intentHandler, RecentItem recentItem, int i) {
        this.kind = i;
        this.onAction = intentHandler;
        this.item = recentItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.onAction).invoke(new RemoveRecentItem(this.item));
                return Xf.V_2.a;
            default:
                ((Function1) this.onAction).invoke(new RemoveRecentItem(this.item));
                return Xf.V_2.a;
        }
    }
}
