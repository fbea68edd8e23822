/*
 * Builds a feed screen body from values captured at construction. On each invocation with a
 * composer and a flag integer, it either hands ScaffoldKt.Scaffold a full-size modifier, the list
 * slot, an alignment and a PostListContent built from the other ten captured values, or calls
 * composer.V() and builds nothing. The same eleven captured values are reused on every invocation.
 */
package app.feed6;

import app.chat.ui2.ActionDispatcher;
import app.chat.ui2.Density;
import app.chat.ui2.Navigator;
import kotlin.Unit;
import app.feed.action.PostActionsState;
import app.scaffold.ScaffoldKt;
import app.slots.WrapperSlot;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PostContentLambda implements Function2 {
    public final FetchItemRequest fetchRequest;
    public final PostActionsState postActions;
    public final Function1 onSecondaryAction;
    public final WrapperSlot footerSlot;
    public final Density density;
    public final WrapperSlot listSlot;
    public final FeedScreenState state;
    public final long timestamp;
    public final boolean enabled;
    public final Navigator navigator;
    /**
     * Stored as Function1 but filled from an ActionDispatcher, so invoke casts it back before
     * passing it on; onSecondaryAction is handled the same way.
     */
    public final Function1 onAction;

    public PostContentLambda(WrapperSlot listSlot, FeedScreenState feedScreenState, long timestamp, boolean enabled, Navigator navigator, ActionDispatcher onAction, FetchItemRequest fetchRequest, PostActionsState postActionsState, ActionDispatcher onSecondaryAction, WrapperSlot footerSlot, Density density) {
        this.listSlot = listSlot;
        this.state = feedScreenState;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.navigator = navigator;
        this.onAction = onAction;
        this.fetchRequest = fetchRequest;
        this.postActions = postActionsState;
        this.onSecondaryAction = onSecondaryAction;
        this.footerSlot = footerSlot;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.r_2 composer = (W.r_2) obj;
        // The body is bypassed only when the flag integer masked with 11 equals 2 and composer.G()
        // also returns true. For example, flags 3 give 3 & 11 = 3, so the scaffold is built
        // whatever G() returns.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.G()) {
            i0.r_2 modifier = androidx.compose.foundation.layout.c_2.f(i0.o_2.c, 1.0f);
            i0.e_2.a.getClass();
            i0.h_2 alignment = i0.b_2.o;
            PostListContent content = new PostListContent(this.state, this.timestamp, this.enabled, this.navigator, (ActionDispatcher) this.onAction, this.fetchRequest, this.postActions, (ActionDispatcher) this.onSecondaryAction, this.footerSlot, this.density);
            // listSlot goes to the scaffold as its own argument, while the remaining captured
            // values travel inside PostListContent.
            ScaffoldKt.Scaffold(modifier, this.listSlot, null, false, null, alignment, null, false, content, composer, 196614, 220);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
