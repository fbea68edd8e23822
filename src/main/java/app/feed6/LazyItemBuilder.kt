/*
 * Builds one lazy-list item: a row drawn by RowContent, an optional indicator, then at most one
 * bordered card picked from the state. How the card looks depends only on selected, and what it
 * holds depends on whether state has a selection or a result. color and onClick go to the row. The
 * result card also gets onClick, content and a derived state kept across recompositions.
 */
package app.feed6

import W.F1_2
import androidx.compose.foundation.lazy.LazyItemScope
import app.chat.ui2.ActionDispatcher
import app.components.Indicators
import app.content.ContentLambda
import app.main.callbacks.Navigator
import app.notification.OnboardingScreenLambda
import app.state.StateLambda
import app.ui.theme.ColorPalette

class LazyItemBuilder(
    val state: FeedScreenState,
    val selected: Boolean,
    val color: Long,
    val onClick: Navigator,
    val content: ActionDispatcher
) : (LazyItemScope, W.r_2, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: W.r_2, flags: Int) {
        // The 0x51 mask keeps bits 1, 16 and 64. Only the value 16 together with composer.G()
        // takes the first branch: flags 16 does, but 17 or 80 does not. Otherwise the body below
        // runs.
        if ((flags and 0x51) == 16 && composer.G()) {
            composer.V()
        } else {
            val modifier = i0.o_2.c
            val rowModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
            // This 3f value goes to the row's arrangement and is reused below as the elevation
            // argument for both cards.
            val spacing = 3f
            val arrangement = B.o_2.h(spacing, i0.b_2.n)
            Wc.y_2.i(rowModifier, null, null, false, arrangement, null, null, false, RowContent(this.color, this.onClick), composer, 24582, 238)
            composer.b0(-831011256)
            val state = this.state
            // The b0 call above and the s(false) below run either way, so the pair stays balanced
            // whether or not the indicator appears.
            if (state.showIndicator) {
                Indicators.indicator(
                    androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(modifier, 12f, 0.0f, 2),
                        0.0f, 6f, 0.0f, 0.0f, 13
                    ),
                    composer, 6
                )
            }
            composer.s(false)
            composer.b0(-830989629)
            // A selection with a null result gives the plain card. Any non-null result gives the
            // result card, whatever the selection. When both are null, no card is drawn.
            val result = state.result
            val selection = state.selection
            val selected = this.selected
            // A selection without a result yet shows the plain card
            if (selection != null && result == null) {
                val padding = 5f
                val modifierF = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, padding, 0.0f, 0.0f, 13), 1.0f
                )
                val cornerRadius = 30f
                val modifierO = Xh.r_2.o(
                    androidx.compose.foundation.layout.a_2.n(Xf.x_2.p(modifierF, H.f_2.a(cornerRadius)), 12f, padding),
                    1f, if (selected) ColorPalette.accent else ColorPalette.outline, H.f_2.a(cornerRadius)
                )
                val shape = H.f_2.a(cornerRadius)
                val elevation = z0.f_2.L(spacing, composer, 62)
                composer.b0(-830957009)
                val j: Long
                // The container color comes from a composition lookup when selected and from the
                // fixed p0.C_2.g value otherwise; the result card repeats this choice.
                if (selected) {
                    j = (composer.l(U.b0_2.a) as U.Z_2).b
                } else {
                    j = p0.C_2.g
                }
                composer.s(false)
                // The plain card's content gets only state and selected, not the click or dispatch
                // callbacks.
                E3.h_2.f(modifierO, shape, z0.f_2.R(j, composer), elevation, e0.b_2.d(-1449688239, composer, ContentLambda(state, selected, 1)), composer, 24576, 0)
            }
            composer.s(false)
            if (result != null) {
                composer.b0(-830799029)
                // The derived state is kept in the composition and built again only when the
                // state changes, so recomposing with the same state does not build a new one.
                val stateChanged = composer.g(state)
                var remembered = composer.Q()
                if (stateChanged || remembered == W.n_2.a) {
                    remembered = W.y_2.u(StateLambda(state, 13))
                    composer.l0(remembered)
                }
                // The cast relies on the slot holding the value written by l0 above; derivedState
                // is then handed to the result card's content.
                val derivedState = remembered as F1_2
                composer.s(false)
                val padding = 5f
                val modifierF = androidx.compose.foundation.layout.c_2.f(
                    androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, padding, 0.0f, 0.0f, 13), 1.0f
                )
                val cornerRadius = 30f
                val modifierO = Xh.r_2.o(
                    androidx.compose.foundation.layout.a_2.n(Xf.x_2.p(modifierF, H.f_2.a(cornerRadius)), 12f, padding),
                    1f, if (selected) ColorPalette.accent else ColorPalette.outline, H.f_2.a(cornerRadius)
                )
                val shape = H.f_2.a(cornerRadius)
                val elevation = z0.f_2.L(spacing, composer, 62)
                composer.b0(-830754673)
                val j2: Long
                if (selected) {
                    j2 = (composer.l(U.b0_2.a) as U.Z_2).b
                } else {
                    j2 = p0.C_2.g
                }
                composer.s(false)
                val colors = z0.f_2.R(j2, composer)
                // Unlike the plain card, this content also gets derivedState, content and onClick,
                // so those callbacks reach only the result card.
                E3.h_2.f(modifierO, shape, colors, elevation, e0.b_2.d(808683376, composer, OnboardingScreenLambda(this.state, this.selected, derivedState, this.content, this.onClick, 6)), composer, 24576, 0)
            }
        }
    }
}
