/*
 * Composable body with two modes, chosen by which constructor ran. Mode 1 pairs a
 * SocialLinksAction with a mode-0 copy of itself, built from the same fields, inside a z0.f_2.u
 * call. Mode 0 renders the ChatType.CHAT screen through I_2.d with an OnboardingScreenLambda,
 * optionally adds the social-links block, and shows a blocked-user info dialog. The dialog flag is
 * a remembered state object. A SetValueCoroutine run through S_2.d writes it, and a
 * ResetStateAction passed to the dialog as its dismiss callback uses it too.
 */
package app.chatlist;

import Gh.I_2;

import W.F1_2;
import W.S_2;
import W.g0_2;
import W.o0_2;
import W.r_2;

import Xh.u_2;

import app.chat.compose.ChatType;

import app.chat.ui3.ResponseUtils;

import org.koin.core.scope.Scope;

import app.notification.OnboardingScreenLambda;

import app.profile.ResetStateAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w.J0_2;

public final class ChatScreenContent
implements Function2 {
    /**
     * Either 0 or 1; invoke sends any value other than 0 to its default branch.
     */
    public final int variant;
    public final ChannelListUiState uiState;
    public final boolean enabled;
    public final Scope scope;
    public final J0_2 viewModelOwner;
    /**
     * Declared as F1_2 but always filled from an o0_2 argument; invoke casts it back to o0_2, so
     * it must stay an o0_2.
     */
    public final F1_2 mutableState;
    public final Z2.a_2 navigator;
    public final SocialLinks socialLinks;

    /**
     * Sets variant 0; it differs from the other constructor only in where socialLinks sits in the
     * parameter list, so argument order picks the mode.
     */
    public ChatScreenContent(ChannelListUiState uiState, boolean enabled, Scope scope, J0_2 viewModelOwner, o0_2 mutableState, Z2.a_2 navigator, SocialLinks socialLinks) {
        this.variant = 0;
        this.uiState = uiState;
        this.enabled = enabled;
        this.scope = scope;
        this.viewModelOwner = viewModelOwner;
        this.mutableState = mutableState;
        this.navigator = navigator;
        this.socialLinks = socialLinks;
    }

    public ChatScreenContent(SocialLinks socialLinks, ChannelListUiState uiState, boolean enabled, Scope scope, J0_2 viewModelOwner, o0_2 mutableState, Z2.a_2 navigator) {
        this.variant = 1;
        this.socialLinks = socialLinks;
        this.uiState = uiState;
        this.enabled = enabled;
        this.scope = scope;
        this.viewModelOwner = viewModelOwner;
        this.mutableState = mutableState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch(this.variant) {
            default: {
                r_2 composer = (r_2)object;
                // When the second argument masked with 0xB equals 2 and composer.G() returns true,
                // this branch calls composer.V() and builds nothing else.
                if ((((Number)object2).intValue() & 0xB) == 2 && composer.G()) {
                    composer.V();
                } else {
                    SocialLinks socialLinks = this.socialLinks;
                    SocialLinksAction action = new SocialLinksAction(socialLinks, 0);
                    // A new variant-0 ChatScreenContent holding the same fields is created on each
                    // pass and handed to e0.b_2.d under a fixed key.
                    z0.f_2.u(true, action, e0.b_2.d(482828936, composer, new ChatScreenContent(this.uiState, this.enabled, this.scope, this.viewModelOwner, (o0_2)this.mutableState, this.navigator, socialLinks)), composer, 390, 0);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                r_2 composer = (r_2)object;
                if ((((Number)object2).intValue() & 0xB) == 2 && composer.G()) {
                    composer.V();
                } else {
                    ChatType chatType = ChatType.CHAT;
                    Z2.a_2 navigator = this.navigator;
                    o0_2 mutableState = (o0_2)this.mutableState;
                    boolean bl = this.enabled;
                    Scope scope = this.scope;
                    J0_2 viewModelOwner = this.viewModelOwner;
                    I_2.d(chatType, null, e0.b_2.d(-1493267086, composer, new OnboardingScreenLambda(bl, scope, viewModelOwner, mutableState, navigator)), composer, 390, 2);
                    composer.b0(-18468829);
                    // The social-links block and its SocialLinksNavigation are emitted only while
                    // uiState.showOptions is true.
                    if (this.uiState.showOptions) {
                        SocialLinks socialLinks = this.socialLinks;
                        SocialLinksAction action = new SocialLinksAction(socialLinks, 1);
                        Xd.k_2.j(action, new SocialLinksNavigation(socialLinks, 0, this.navigator), composer, 6);
                    }
                    Object remembered = N3.m_2.h(composer, false, -18454926);
                    g0_2 empty = W.n_2.a;
                    // The value read back is compared with the W.n_2.a sentinel. Only on a match
                    // is a new Boolean state, starting at FALSE, created and stored with
                    // composer.l0, so later passes reuse the same state object.
                    if (remembered == empty) {
                        remembered = W.y_2.B(Boolean.FALSE, g0_2.z);
                        composer.l0(remembered);
                    }
                    // Whether the "user blocked" dialog is shown
                    o0_2 blockedDialogState = (o0_2)remembered;
                    composer.s(false);
                    composer.b0(-18451814);
                    if ((Boolean)blockedDialogState.getValue()) {
                        composer.b0(-18444144);
                        Object object4 = composer.Q();
                        // Same caching as for the state: the dismiss callback is built once and
                        // afterwards read back through composer.Q().
                        if (object4 == empty) {
                            object4 = new ResetStateAction(blockedDialogState, 16);
                            composer.l0(object4);
                        }
                        Function0 onDismiss = (Function0)object4;
                        composer.s(false);
                        ResponseUtils.infoDialog("User blocked. They won't be able to message you.", "", this.enabled, null, onDismiss, composer, 24630);
                    }
                    composer.s(false);
                    // The effect is keyed on u_2.a, and when it runs it sets blockedDialogState to
                    // that same u_2.a value.
                    Boolean key = u_2.a;
                    composer.b0(-18437342);
                    Object object3 = composer.Q();
                    if (object3 == empty) {
                        object3 = new SetValueCoroutine(blockedDialogState, null);
                        composer.l0(object3);
                    }
                    Function2 effect = (Function2)object3;
                    composer.s(false);
                    S_2.d(composer, key, effect);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
