/*
 * A two-argument callable that takes a W.r_2 composer and an int flags value and captures the
 * search screen's state and handlers. When the flags leave only bit 2 set under mask 11 and
 * composer.G() is true, it calls composer.V() and draws nothing. Otherwise it picks a colour from
 * ColorPalette according to darkTheme. It then passes that colour, W7.A_2.OTHER and a SearchTopBar
 * built from all captured fields to Gh.I_2.d.
 */
package app.search;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import I0.M1_2;
import createpost.EventCallback;
import app.feed.action.PostActionsState;
import app.ui.theme.ColorPalette;

public final class ScreenContent implements Function2 {
    public final float density;
    public final boolean darkTheme;
    public final boolean loading;
    public final M1_2 navController;
    public final Function1 onEvent;
    public final sg.g_2 resources;
    public final Z2.a_2 viewState;
    public final SearchViewModel snackbarState;
    public final W.o0_2 stateHolder;
    public final SearchScreenState callbacks;
    public final sg.g_2 titleProvider;
    public final PostActionsState subtitleProvider;

    public ScreenContent(float f, Bb.i intentHandler, Bb.i intentHandler2, M1_2 viewController, EventCallback function1, W.o0_2 navigator, Z2.a_2 loading, SearchScreenState state, SearchViewModel snackbar, PostActionsState callbacks, boolean z, boolean resources) {
        // Constructor parameters land in fields of other names, for example loading goes into
        // viewState, resources into loading and state into callbacks.
        this.darkTheme = z;
        this.callbacks = state;
        this.navController = viewController;
        this.loading = resources;
        this.viewState = loading;
        this.stateHolder = navigator;
        this.snackbarState = snackbar;
        this.titleProvider = intentHandler;
        this.density = f;
        this.onEvent = function1;
        this.resources = intentHandler2;
        this.subtitleProvider = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.r_2 composer = (W.r_2) obj;
        // Worked example: flags 2 gives 2 & 11 = 2, so it skips when composer.G() is true. Flags 3
        // gives 3, and flags 10 gives 10, so both always draw.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.G()) {
            composer.V();
        } else {
            W7.A_2 other = W7.A_2.OTHER;
            long roleSecondary = this.darkTheme ? ColorPalette.dark : ColorPalette.light;
            p0.C_2 colorDefaults = new p0.C_2(roleSecondary);
            Bb.i intentHandler = (Bb.i) this.titleProvider;
            EventCallback onEvent = (EventCallback) this.onEvent;
            Bb.i intentHandler2 = (Bb.i) this.resources;
            SearchScreenState callbacks = this.callbacks;
            M1_2 viewStateHolder = this.navController;
            boolean darkTheme = this.darkTheme;
            boolean loading = this.loading;
            Z2.a_2 navigator = this.viewState;
            W.o0_2 stateHolder = this.stateHolder;
            SearchViewModel snackbarState = this.snackbarState;
            float density = this.density;
            PostActionsState subtitleProvider = this.subtitleProvider;
            // SearchTopBar gets its arguments from the locals above, so viewState arrives as
            // navigator and navController as viewStateHolder. The lambda is wrapped by e0.b_2.d
            // with the same composer.
            Gh.I_2.d(other, colorDefaults, e0.b_2.d(-1964406805, composer, new SearchTopBar(density, intentHandler, intentHandler2, viewStateHolder, onEvent, stateHolder, navigator, callbacks, snackbarState, subtitleProvider, darkTheme, loading)), composer, 390, 0);
        }
        return Xf.V_2.a;
    }
}
