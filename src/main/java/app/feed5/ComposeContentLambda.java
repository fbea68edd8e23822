/*
 * Renders the comment thread as a two-argument function. When the flag check passes it only calls
 * V() on the first argument. Otherwise it picks one of two ColorPalette colors by the dark flag
 * and passes a CommentScreen, built from every captured value, to I_2.d together with
 * ComposeCategory.OTHER. The constructor only stores its twelve arguments and invoke never changes
 * them, so one instance can be invoked repeatedly with the same captured state.
 */
package app.feed5;

import app.chat.callbacks.ReferenceDispatcher;
import app.feed.action.PostActionsState;
import app.chat.compose.ComposeCategory;
import C.NavigatorWrapper;
import Gh.I_2;
import W.r_2;
import W.o0_2;
import app.ui.theme.ColorPalette;
import Z2.Navigator;
import S.Preferences;
import e0.b_2;
import kotlin.jvm.functions.Function2;
import p0.C_2;
import sg.g_2;
import Xf.V_2;

public final class ComposeContentLambda implements Function2 {
    public final boolean dark;
    public final ThreadScreenState themeState;
    public final Preferences preferences;
    public final Navigator tracker;
    public final PostCommentsViewModel viewModel;
    public final NavigatorWrapper navigator;
    public final g_2 leadingProvider;
    public final PostActions config;
    public final o0_2 topBarProvider;
    public final g_2 trailingProvider;
    public final PostActionsState params;
    public final o0_2 bottomBarProvider;

    /**
     * Parameter order differs from field order. Both provider arguments arrive as
     * ReferenceDispatcher and are stored in g_2 fields, which is why invoke casts them back.
     */
    public ComposeContentLambda(
        ReferenceDispatcher leadingProvider,
        ReferenceDispatcher trailingProvider,
        NavigatorWrapper navigator,
        Preferences preferences,
        o0_2 topBarProvider,
        o0_2 bottomBarProvider,
        Navigator tracker,
        PostActions config,
        ThreadScreenState themeState,
        PostCommentsViewModel viewModel,
        PostActionsState params,
        boolean dark) {
        this.dark = dark;
        this.themeState = themeState;
        this.preferences = preferences;
        this.tracker = tracker;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.leadingProvider = leadingProvider;
        this.config = config;
        this.topBarProvider = topBarProvider;
        this.trailingProvider = trailingProvider;
        this.params = params;
        this.bottomBarProvider = bottomBarProvider;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        r_2 composer = (r_2) obj1;
        // skip recomposition when nothing changed
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.G()) {
            // Reached only when G() returns true and the masked flags equal 2, meaning that of
            // bits 0, 1 and 3 only bit 1 is set: 2 & 0xb and 6 & 0xb give 2, while 3 & 0xb gives 3
            // and 10 & 0xb gives 10. No screen is built on this path.
            composer.V();
        } else {
            // The dark flag alone decides which of the two constants becomes the value wrapped in
            // C_2.
            long palette = this.dark ? ColorPalette.darkColor : ColorPalette.lightColor;
            C_2 colors = new C_2(palette);
            // CommentScreen receives the captured values in the constructor's own parameter order.
            // The two provider casts cannot fail, because those fields were assigned from
            // ReferenceDispatcher arguments.
            I_2.d(
                ComposeCategory.OTHER,
                colors,
                b_2.d(
                    2137275785,
                    composer,
                    new CommentScreen(
                        (ReferenceDispatcher) this.leadingProvider,
                        (ReferenceDispatcher) this.trailingProvider,
                        this.navigator,
                        this.preferences,
                        this.topBarProvider,
                        this.bottomBarProvider,
                        this.tracker,
                        this.config,
                        this.themeState,
                        this.viewModel,
                        this.params,
                        this.dark)),
                composer,
                390,
                0);
        }
        return V_2.a;
    }
}
