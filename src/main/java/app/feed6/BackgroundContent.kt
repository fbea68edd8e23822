/*
 * Builds the feed screen's composable layout from the values captured in its constructor whenever
 * it is invoked with a scope, a composer and a changed mask. It emits three layout nodes, nested
 * in this order: a header row with the logo, a weighted spacer, a progress card and an optional
 * icon button; then a content column; then, inside that column, a weighted box holding the
 * pull-refresh widgets and the feed list. Each node is built with the same sequence of composer
 * calls: f0, then m or o0, then measure policy, locals, key hash and modifier. Every node ends
 * with a closing composer.s(true).
 */
package app.feed6

import W.F1_2
import W.G1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.feed6.FeedScreenState
import com.welnetix.R

/**
 * The instance is passed as a three-argument content function. onClick and onRetry are cast to
 * ea.k_2 further down, so callers must pass instances of that type or those casts throw
 * ClassCastException.
 */
class BackgroundContent(
    val progress: Double,
    val color: Long,
    val listState: C.L_2,
    val nestedListState: C.L_2,
    val pullRefreshState: S.n_2,
    val expandedState: W.o0_2,
    val navigator: Z2.a_2,
    val onClick: (Any?) -> Any?,
    val onRetry: (Any?) -> Any?,
    val actions: FeedActions,
    val state: FeedScreenState,
    val sideEffect: app.feed.action.A_2,
    val isDark: Boolean,
) : (B.F_2, W.r_2, Int) -> Unit {
    override fun invoke(scope: B.F_2, composer: W.r_2, changed: Int) {
        // 0x51 keeps bits 0, 4 and 6 of the mask. Only when bit 4 (value 16) is the one set among
        // them and composer.G() returns true does this branch call composer.V() and emit no
        // layout.
        if ((changed and 0x51) == 16 && composer.G()) {
            composer.V()
        } else {
            val modifier = i0.o_2.c
            // The header is 68 tall. The 12 horizontal padding goes in as the second and fourth
            // arguments of a_2.q, with zero for the other two sides.
            val headerHeight = androidx.compose.foundation.layout.c_2.h(modifier, 68f)
            val horizontalPadding = 12f
            val rowModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.a_2.q(
                    headerHeight, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10,
                ),
                1.0f,
            )
            val verticalAlignment = i0.b_2.l
            val rowPolicy = B.i1_2.a(B.o_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = W.y_2.v(composer)
            val rowLocals = composer.n()
            val rowMaterialized = i0.t_2.d(composer, rowModifier)
            val nodeFactory = H0.k_2.b
            // hasApplier is computed once and reused for all three nodes. When it is false,
            // W.y_2.x() is called before each node starts.
            val hasApplier = composer.a is W.f_2

            // Header row node
            if (!hasApplier) {
                W.y_2.x()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            val setMeasurePolicy = H0.k_2.f
            W.y_2.H(composer, rowPolicy, setMeasurePolicy)
            val setLocals = H0.k_2.e
            W.y_2.H(composer, rowLocals, setLocals)
            val setKeyHash = H0.k_2.g
            // The key hash is written when composer.O is true or when the value returned by
            // composer.Q() differs from rowKeyHash. An unchanged hash therefore skips the write.
            if (composer.O || composer.Q() != rowKeyHash) {
                qf.j_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = H0.k_2.d
            W.y_2.H(composer, rowMaterialized, setModifier)

            val logo = Yi.h_2.O(R.drawable.ic_welnetix_logo, composer, 0)
            // The logo is 152 wide and itemHeight (34) tall. The card and icon button use the same
            // 34, so all three share one height in the row.
            val logoWidth = androidx.compose.foundation.layout.c_2.t(modifier, 152f)
            val itemHeight = 34f
            Xb.c_2.f(
                logo, null, androidx.compose.foundation.layout.c_2.h(logoWidth, itemHeight),
                null, null, 0.0f, null, composer, 440, 120,
            )
            // This check always passes and spacerWeight is exactly 1.0. With fill set to true, the
            // spacer takes the row's leftover width and pushes the card and icon button to the end
            // of the row.
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            val spacerWeight = 1.0f.coerceAtMost(Float.MAX_VALUE)
            B.g_2.c(composer, LayoutWeightElement(spacerWeight, true))

            val cardColors = z0.f_2.K(color, composer, 0)
            val cardShape = H.f_2.a(30)
            val borderWidth = 1f
            // The group opened here is closed by composer.s(false) further down. Any branch added
            // inside must keep that pairing balanced.
            composer.b0(583333310)
            val borderColor: Long
            // For example, highlighted with isDark false gives Y7.a_2.i. When not highlighted, the
            // color is field b of the value read through U.b0_2.a.
            if (state.isHighlighted) {
                borderColor = if (isDark) Y7.a_2.k else Y7.a_2.i
            } else {
                borderColor = (composer.l(U.b0_2.a) as U.Z_2).b
            }
            composer.s(false)
            val border = Xh.u_2.e(borderColor, borderWidth)
            val cardModifier = androidx.compose.foundation.layout.c_2.h(modifier, itemHeight)
            // This single cast handler is reused by the card content, the icon click and the feed
            // list.
            val clickHandler = onClick as ea.k_2
            E3.h_2.a(
                cardModifier, cardShape, cardColors, null, border,
                e0.b_2.d(-978038564, composer, ProgressCardContent(progress, clickHandler, state, isDark)),
                composer, 196614, 8,
            )
            // This group is closed after the if block whether or not showIconButton is true, so
            // both outcomes leave the same group structure.
            composer.b0(583476592)
            val empty = W.n_2.a
            if (state.showIconButton) {
                // The icon is a 34-by-34 square with 6 padding on its leading side, separating it
                // from the card.
                val iconSize = androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.a_2.q(modifier, 6f, 0.0f, 0.0f, 0.0f, 14),
                    itemHeight,
                )
                val iconShape = H.f_2.a
                val iconModifier = Xf.x_2.p(iconSize, iconShape)
                composer.b0(583485148)
                val clickChanged = composer.g(onClick)
                var clickAction = composer.Q()
                // The click action is rebuilt only when composer.g(onClick) returns true or the
                // stored slot holds W.n_2.a. Otherwise the previously stored action is reused.
                if (clickChanged || clickAction == empty) {
                    clickAction = ga.a_2(clickHandler, 28)
                    composer.l0(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                val iconClick = clickAction as () -> Unit
                composer.s(false)
                val clickableModifier = androidx.compose.foundation.a_2.f(iconModifier, false, null, iconClick, 7)
                val iconColors = z0.f_2.K((composer.l(U.b0_2.a) as U.Z_2).b, composer, 0)
                E3.h_2.f(clickableModifier, iconShape, iconColors, null, FeedComposableSingletons.iconContent, composer, 24576, 8)
            }
            composer.s(false)
            // This call closes the header row node. The two closing calls at the end close the box
            // and then the column.
            composer.s(true)

            // Content column node
            val columnModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
            val columnPolicy = B.D_2.a(B.o_2.c, i0.b_2.n, composer, 0)
            val columnKeyHash = W.y_2.v(composer)
            val columnLocals = composer.n()
            val columnMaterialized = i0.t_2.d(composer, columnModifier)
            if (!hasApplier) {
                W.y_2.x()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            W.y_2.H(composer, columnPolicy, setMeasurePolicy)
            W.y_2.H(composer, columnLocals, setLocals)
            if (composer.O || composer.Q() != columnKeyHash) {
                qf.j_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            W.y_2.H(composer, columnMaterialized, setModifier)
            composer.b0(583520627)
            // The call below is made only while state.isLoading is true.
            if (state.isLoading) {
                Xb.h_2.c0(0, composer)
            }
            // The derived value is built from listState only when the slot holds W.n_2.a, then
            // stored. Its value is cast to Boolean, so V9.e0_2 must yield a Boolean.
            var remembered = N3.m_2.h(composer, false, 583525371)
            if (remembered == empty) {
                remembered = W.y_2.u(V9.e0_2(listState, 3))
                composer.l0(remembered)
            }
            val derivedState = remembered as F1_2
            composer.s(false)
            val value = derivedState.value as Boolean
            W.S_2.d(composer, value, ScrollEffect(state, onClick, derivedState, expandedState))
            val density = composer.l(I0.S0_2.f) as d1.c_2
            // The target height is pullRefreshState.b() times 40. For example, b() = 0.5 gives 20,
            // which sizes the spacer placed above the box.
            val animatedHeight = v.h_2.a(
                pullRefreshState.b() * 40, Xc.n_2.V0(100, 0, null, 6), "", composer, 432, 8,
            ).value as d1.g_2
            B.g_2.c(composer, androidx.compose.foundation.layout.c_2.h(modifier, animatedHeight.u))

            // Pull-to-refresh box node
            val boxBase = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            val boxWeight = 1.0f.coerceAtMost(Float.MAX_VALUE)
            // A weight of 1 with fill lets the box take the column height left after the spacer.
            // pullRefreshState is then attached through Yi.h_2.R.
            val boxModifier = Yi.h_2.R(boxBase.n(LayoutWeightElement(boxWeight, true)), pullRefreshState)
            val boxPolicy = B.v_2.e(i0.b_2.b, false)
            val boxKeyHash = W.y_2.v(composer)
            val boxLocals = composer.n()
            val boxMaterialized = i0.t_2.d(composer, boxModifier)
            if (!hasApplier) {
                W.y_2.x()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            W.y_2.H(composer, boxPolicy, setMeasurePolicy)
            W.y_2.H(composer, boxLocals, setLocals)
            if (composer.O || composer.Q() != boxKeyHash) {
                qf.j_2.r(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            W.y_2.H(composer, boxMaterialized, setModifier)
            val indicatorModifier = Xd.k_2.n(androidx.compose.foundation.layout.b_2.a.a(modifier, i0.b_2.c), 0.0f)
            val colors: G1_2 = U.b0_2.a
            // Fields a and b of the same value are used as the content and background colors
            // respectively.
            val contentColor = (composer.l(colors) as U.Z_2).a
            val backgroundColor = (composer.l(colors) as U.Z_2).b
            S.h_2.a(state.isLoading, pullRefreshState, indicatorModifier, backgroundColor, contentColor, false, composer, 64)
            val overscroll = w.v0_2.a.c(null)
            val retryHandler = onRetry as ea.k_2
            // The list content receives the density read earlier along with both list states and
            // the cast click and retry handlers.
            W.y_2.a(
                overscroll,
                e0.b_2.d(
                    1529185462, composer,
                    FeedListContent(
                        listState, state, color, isDark, navigator, clickHandler, actions, sideEffect,
                        retryHandler, nestedListState, density,
                    ),
                ),
                composer, 56,
            )
            composer.s(true)
            composer.s(true)
        }
    }
}
