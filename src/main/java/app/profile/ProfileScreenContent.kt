/*
 * Composes the profile screen body from a ProfileState snapshot and the callbacks it was built
 * with. In order it emits a header chosen by isOwnProfile, badges while loading, a remembered
 * scroll flag that feeds ScrollEffect, an animated offset, and a full-size box holding the refresh
 * indicator and ProfileListContent. After the box come conditional overlays: the block alert, the
 * leave alert, the error view and the info banner. Alert and retry callbacks are
 * ProfileEventAction objects keyed by an integer code and padding. Each group and node is closed
 * before its next sibling opens, which keeps the slot table aligned between recompositions.
 */
package app.profile

import androidx.compose.runtime.Composer
import app.feed.action.PostActionsState
import app.profile.components.ProfileBanner
import app.profile.components.ProfileHeader
import app.profile.components.ProfileHeaderWithNavigation
import app.profile.components.ProfileLoading
import app.ui.common.ErrorView
import app.ui.common.stringResource
import app.ui.components.ProfileBadges
import com.welnetix.R

class ProfileScreenContent(
    @JvmField val state: ProfileState,
    @JvmField val alertState: Boolean,
    @JvmField val padding: (Int) -> Unit,
    @JvmField val theme: Z2.a_2,
    @JvmField val isPaywallOpen: S.n_2,
    @JvmField val options: C.L_2,
    @JvmField val isOnboarded: W.o0_2,
    @JvmField val onSetProfilePicture: (Int) -> Unit,
    @JvmField val initiateWebViewSession: (Int) -> Unit,
    @JvmField val friendStatus: PostActionsState
) : (B.F_2, Composer, Int) -> Unit {
    override fun invoke(scope: B.F_2, composer: Composer, changed: Int) {
        // 0x51 is 81 (64+16+1); the body is skipped only when bit 16 is set, bits 64 and 1 are
        // clear and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Header Logic
            if (state.isOwnProfile) {
                // Each branch opens a group under its own key, and both share the single end call
                // after the branch, so the two headers never share slots.
                composer.startReplaceableGroup(-797228017)
                ProfileHeader(8, padding, state, composer, alertState)
            } else {
                composer.startReplaceableGroup(-797142953)
                ProfileHeaderWithNavigation(state, alertState, padding, theme, composer, 4104)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-164252957)
            // Badges are composed only while isLoading is true, inside a group so toggling the
            // flag does not shift later slots.
            if (state.isLoading) {
                ProfileBadges(0, composer)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-164248418)
            var scrolledState = composer.rememberedValue()
            // Composer.Empty marks first composition; the state is created once and then kept,
            // since no key is checked here.
            if (scrolledState == Composer.Empty) {
                scrolledState = W.y_2.u(ListScrollCondition(options, 0))
                composer.updateRememberedValue(scrolledState)
            }
            val isScrolled = scrolledState as W.F1_2
            composer.endReplaceableGroup()
            // Each recomposition reads the flag fresh and passes it with the same state object
            // into W.S_2.d and ScrollEffect.
            val isVisible = isScrolled.value as Boolean
            W.S_2.d(composer, isVisible, ScrollEffect(state, padding, isScrolled, isOnboarded, null))

            composer.consume(I0.S0_2.f)
            // The target is the result of isPaywallOpen.b() times 40, e.g. 1 gives 40; it is
            // animated, and the animated u field feeds the following call.
            val refreshOffset = isPaywallOpen.b() * 40
            val animatedOffset = v.h_2.a(refreshOffset, Xc.n_2.V0(100, 0, null, 6), "", composer, 432, 8)
            B.g_2.c(composer, androidx.compose.foundation.layout.c_2.h(i0.o_2.c, (animatedOffset.value as d1.g_2).u))

            // Box filling the screen with pull-to-refresh
            val boxModifier = Yi.h_2.R(androidx.compose.foundation.layout.c_2.d(i0.o_2.c, 1.0f), isPaywallOpen)
            val topStart = i0.b_2.b
            val measurePolicy = B.v_2.e(topStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = i0.t_2.d(composer, boxModifier)
            val constructor = H0.k_2.b
            // The applier check is computed once and reused when the error box is emitted below.
            val hasUiApplier = composer.applier is W.f_2
            if (!hasUiApplier) {
                W.y_2.x()
            }
            composer.startReusableNode()
            // On first insertion a node is created from the constructor; on later passes the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = H0.k_2.f
            W.y_2.H(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = H0.k_2.e
            W.y_2.H(composer, localMap, setLocalMap)
            val setKeyHash = H0.k_2.g
            // The key hash setter runs only on insert or when the remembered value differs, which
            // avoids redundant writes.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                qf.j_2.r(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = H0.k_2.d
            W.y_2.H(composer, materialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val indicatorModifier = Xd.k_2.n(boxScope.a(i0.o_2.c, i0.b_2.c), 0.0f)
            val colorsLocal = U.b0_2.a
            val contentColor = (composer.consume(colorsLocal) as U.Z_2).a
            val backgroundColor = (composer.consume(colorsLocal) as U.Z_2).b
            // isLoading drives the indicator; field b of the consumed colors goes in as background
            // and field a as content color.
            S.h_2.a(state.isLoading, isPaywallOpen, indicatorModifier, backgroundColor, contentColor, false, composer, 64)
            val overscroll = w.v0_2.a.c(null)
            // ProfileListContent receives the options, state, alert flag and all callbacks, and is
            // wrapped with a fixed key so its lambda identity stays stable.
            W.y_2.a(
                overscroll,
                e0.b_2.d(
                    1900351619,
                    composer,
                    ProfileListContent(
                        options,
                        state,
                        alertState,
                        padding,
                        theme,
                        onSetProfilePicture,
                        initiateWebViewSession,
                        friendStatus
                    )
                ),
                composer,
                56
            )
            // This closes the box node, so the overlays that follow are emitted outside it.
            composer.endNode()

            composer.startReplaceableGroup(-163358225)
            // The block alert shows only while isShowUserBlockAlert is true.
            if (state.isShowUserBlockAlert) {
                ProfileLoading(alertState, padding, composer, 0)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-163352751)
            if (state.leaveAlert.isVisible) {
                val title = stringResource(R.string.about_to_leave_welnetix, composer)
                val message = stringResource(R.string.wait_for_safe_return, composer)
                composer.startReplaceableGroup(-163342049)
                // Dismiss, confirm and retry callbacks are rebuilt only when padding changes or on
                // first composition; codes 2, 3 and 4 tell them apart.
                val dismissChanged = composer.changed(padding)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss == Composer.Empty) {
                    onDismiss = ProfileEventAction(2, padding)
                    composer.updateRememberedValue(onDismiss)
                }
                composer.endReplaceableGroup()
                // Unlike the other callbacks, this action is built anew on every recomposition of
                // the alert.
                val stateAction = ProfileStateAction(state, padding, 1)
                composer.startReplaceableGroup(-163332309)
                val confirmChanged = composer.changed(padding)
                var onConfirm = composer.rememberedValue()
                if (confirmChanged || onConfirm == Composer.Empty) {
                    onConfirm = ProfileEventAction(3, padding)
                    composer.updateRememberedValue(onConfirm)
                }
                composer.endReplaceableGroup()
                // The leave alert gets both resource strings, the alert flag, the remembered
                // dismiss and confirm callbacks and the state action.
                z0.f_2.t(
                    title,
                    message,
                    alertState,
                    null,
                    null,
                    onDismiss as () -> Unit,
                    stateAction,
                    onConfirm as () -> Unit,
                    composer,
                    0,
                    24
                )
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-163327675)
            // The error view has its own full-size box node, built in the same order as the main
            // box and reusing its node constructor and setters.
            if (state.isError) {
                val errorBoxModifier = androidx.compose.foundation.layout.c_2.d(i0.o_2.c, 1.0f)
                val errorMeasurePolicy = B.v_2.e(topStart, false)
                val errorKeyHash = composer.compoundKeyHash
                val errorLocalMap = composer.currentCompositionLocalMap
                val errorMaterialized = i0.t_2.d(composer, errorBoxModifier)
                if (!hasUiApplier) {
                    W.y_2.x()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                W.y_2.H(composer, errorMeasurePolicy, setMeasurePolicy)
                W.y_2.H(composer, errorLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != errorKeyHash) {
                    qf.j_2.r(errorKeyHash, composer, errorKeyHash, setKeyHash)
                }
                W.y_2.H(composer, errorMaterialized, setModifier)
                val centerModifier = boxScope.a(i0.o_2.c, i0.b_2.i)
                var errorText = state.errorMessage
                // A null message falls back to the fixed text; an empty string is shown as it is.
                if (errorText == null) {
                    errorText = "Something Went Wrong."
                }
                composer.startReplaceableGroup(-161611063)
                val retryChanged = composer.changed(padding)
                var onRetry = composer.rememberedValue()
                if (retryChanged || onRetry == Composer.Empty) {
                    onRetry = ProfileEventAction(4, padding)
                    composer.updateRememberedValue(onRetry)
                }
                composer.endReplaceableGroup()
                // Retry sends event code 4 through the padding callback.
                ErrorView(centerModifier, errorText, onRetry as () -> Unit, composer, 0)
                composer.endNode()
            }
            composer.endReplaceableGroup()

            if (state.showInfoAlert) {
                // The banner has no enclosing group, and it gets the info message and the alert
                // flag.
                ProfileBanner(0, padding, composer, state.infoMessage, alertState)
            }
        }
    }
}
