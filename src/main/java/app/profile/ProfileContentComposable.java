/*
 * Supplies the body of a profile list as a two-argument composable function. invoke either calls
 * only composer.V() when the changed bits allow it, or builds a LazyColumnContent from the
 * captured state and callbacks. In the second case it hands that content, a full-width modifier
 * and the list state to Wc.y_2.h.
 */
package app.profile;

import app.callbacks.ProfileActionCallback;
import app.feed.action.PostActionsState;
import cafe.adriel.voyager.navigator.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileContentComposable implements Function2 {

    public final C.L_2 listState;

    public final ProfileState state;

    public final boolean enabled;

    /**
     * Declared as Function1, but the constructor only accepts a ProfileActionCallback, so the cast
     * back in invoke holds; onNavigate and onSecondaryAction follow the same rule.
     */
    public final Function1 onAction;

    public final Navigator navigator;

    public final Function1 onNavigate;

    public final Function1 onSecondaryAction;

    public final PostActionsState postActionsState;

    public ProfileContentComposable(C.L_2 listState, ProfileState profileState, boolean enabled, ProfileActionCallback onAction, Navigator navigator, NavigateOnEventAction onNavigate, ProfileActionCallback onSecondaryAction, PostActionsState postActionsState) {
        this.listState = listState;
        this.state = profileState;
        this.enabled = enabled;
        this.onAction = onAction;
        this.navigator = navigator;
        this.onNavigate = onNavigate;
        this.onSecondaryAction = onSecondaryAction;
        this.postActionsState = postActionsState;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        W.r_2 composer = (W.r_2) obj;
        // When changed masked with 11 equals 2 and composer.G() is true, only composer.V() runs
        // and no content object is created.
        if ((((Number) changed).intValue() & 11) == 2 && composer.G()) {
            composer.V();
        } else {
            i0.r_2 modifier = androidx.compose.foundation.layout.c_2.f(i0.o_2.c, 1.0f);
            i0.e_2.a.getClass();
            i0.h_2 alignment = i0.b_2.o;
            LazyColumnContent content = new LazyColumnContent(this.state, this.enabled, (ProfileActionCallback) this.onAction, this.navigator, (NavigateOnEventAction) this.onNavigate, (ProfileActionCallback) this.onSecondaryAction, this.postActionsState);
            Wc.y_2.h(modifier, this.listState, null, false, null, alignment, null, false, content, composer, 196614, 220);
        }
        return Unit.INSTANCE;
    }
}
