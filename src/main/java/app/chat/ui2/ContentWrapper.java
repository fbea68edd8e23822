/*
 * Draws the hashtag search content inside a chat bottom sheet. invoke is called with a composer
 * and an int of change flags. Unless the call can be skipped, it picks a dark or light colour from
 * darkTheme and hands ChatBottomSheet.show a b_2.d-wrapped IceBreakerPrompt that receives every
 * captured value. All fields are final and set once by the constructor, so every call passes the
 * same captured state on to the prompt.
 */
package app.chat.ui2;

import android.os.Handler;
import app.chat.callbacks.ReferenceDispatcher;
import app.chat.compose.ComposeSource;
import app.feed.action.PostActionsState;
import app.profile.NavigateOnEventAction;
import C.L_2;
import I0.M1_2;
import W.o0_2;
import W.r_2;
import Xf.V_2;
import Z2.a_2;
import e0.b_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import p0.C_2;
import app.ui.theme.ColorPalette;
import sg.g_2;
import sheet.ChatBottomSheet;

public final class ContentWrapper implements Function2 {
    public final boolean darkTheme;
    public final SearchHashtagScreenState uiState;
    public final M1_2 viewConfiguration;
    public final boolean secondaryFlag;
    public final a_2 navigator;
    public final o0_2 firstState;
    public final Handler handler;
    /**
     * Declared as Function1, but it is only ever assigned a NavigateOnEventAction, which invoke
     * casts back to.
     */
    public final Function1 navigateAction;
    public final HashtagSearchViewModel viewModel;
    public final L_2 contentLayout;
    public final HashtagScreen screen;
    /**
     * Both references hold the ReferenceDispatcher instances passed to the constructor, typed here
     * as g_2.
     */
    public final g_2 firstReference;
    public final g_2 secondReference;
    public final PostActionsState postActionsState;
    public final o0_2 secondState;

    /**
     * Parameters arrive in a different order from the fields. IceBreakerPrompt is later called
     * with the arguments in this same constructor order, not in the field order.
     */
    public ContentWrapper(ReferenceDispatcher referenceDispatcher, ReferenceDispatcher referenceDispatcher2, L_2 contentLayout, M1_2 viewConfiguration, NavigateOnEventAction callback4, o0_2 mutableState, o0_2 mutableState2, a_2 navigator, Handler handler, HashtagScreen hashtagScreen, SearchHashtagScreenState uiState, HashtagSearchViewModel hashtagSearchViewModel, PostActionsState postActionsState, boolean z, boolean z2) {
        this.darkTheme = z;
        this.uiState = uiState;
        this.viewConfiguration = viewConfiguration;
        this.secondaryFlag = z2;
        this.navigator = navigator;
        this.firstState = mutableState;
        this.handler = handler;
        this.viewModel = hashtagSearchViewModel;
        this.contentLayout = contentLayout;
        this.screen = hashtagScreen;
        this.secondState = mutableState2;
        this.navigateAction = callback4;
        this.firstReference = referenceDispatcher;
        this.postActionsState = postActionsState;
        this.secondReference = referenceDispatcher2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        // skip recomposition when nothing changed
        if ((((Number) obj2).intValue() & 0xB) == 2 && composer.G()) {
            composer.V();
        } else {
            ComposeSource stateCache = ComposeSource.OTHER;
            // When darkTheme is true this picks ColorPalette.DARK, otherwise LIGHT. The long is
            // wrapped in C_2 before it is passed to show.
            long color = this.darkTheme ? ColorPalette.DARK : ColorPalette.LIGHT;
            C_2 colorpalette = new C_2(color);
            // These casts always succeed, because the constructor accepts only
            // NavigateOnEventAction and ReferenceDispatcher for these fields.
            NavigateOnEventAction callback2 = (NavigateOnEventAction) this.navigateAction;
            ReferenceDispatcher referenceDispatcher = (ReferenceDispatcher) this.firstReference;
            ReferenceDispatcher referenceDispatcher2 = (ReferenceDispatcher) this.secondReference;
            SearchHashtagScreenState uiState = this.uiState;
            M1_2 viewConfiguration = this.viewConfiguration;
            boolean z = this.darkTheme;
            boolean z2 = this.secondaryFlag;
            a_2 navigator = this.navigator;
            o0_2 stateControl = this.firstState;
            Handler handler = this.handler;
            HashtagSearchViewModel hashtagSearchViewModel = this.viewModel;
            L_2 contentLayout = this.contentLayout;
            HashtagScreen hashtagScreen = this.screen;
            o0_2 stateControl2 = this.secondState;
            PostActionsState postActionsState = this.postActionsState;
            // Each drawing call builds a fresh IceBreakerPrompt from the current fields. It is
            // passed with ComposeSource.OTHER and the colour, and the composer is forwarded along
            // with it.
            ChatBottomSheet.show(stateCache, colorpalette, b_2.d(85354939, composer, new IceBreakerPrompt(referenceDispatcher, referenceDispatcher2, contentLayout, viewConfiguration, callback2, stateControl, stateControl2, navigator, handler, hashtagScreen, uiState, hashtagSearchViewModel, postActionsState, z, z2)), composer, 390, 0);
        }
        return V_2.a;
    }
}
