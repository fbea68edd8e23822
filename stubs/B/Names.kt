// Compose foundation layout's obfuscated names (package B): scopes, arrangements, the measure
// policies that compiled-form layouts set on their nodes, and Spacer, under the names that the
// compiled-form Kotlin files use; the types are typealiases of the stand-in's readable ones.
package B

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.windowInsetsPadding

typealias l1_2 = RowScope
typealias C_2 = BoxScope
typealias F_2 = BoxScope
typealias i = Arrangement.HorizontalOrVertical
typealias j_2 = Arrangement.Horizontal

/** Arrangement: Start, End, Top, Bottom, Center, SpaceEvenly, SpaceBetween, SpaceAround; [g] and [h] of a space are spacedBy. */
object o_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.Vertical = Arrangement.Bottom
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val h: Arrangement.HorizontalOrVertical = Arrangement.SpaceAround
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
    @JvmStatic fun h(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(Dp(space), alignment)
}

/** A row's or a column's measure policy (RowColumnMeasurePolicy): its arrangement and alignment. */
class k1_2(val arrangement: Any?, val alignment: Any?) : MeasurePolicy

/** A box's measure policy: its content alignment. */
class y_2(val alignment: Alignment, val propagateMinConstraints: Boolean) : MeasurePolicy

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed). */
object D_2 {
    /**
     * This stub ignores the composer and builds a new policy on every call. Compose's
     * columnMeasurePolicy remembers the policy across recompositions, and likewise
     * rowMeasurePolicy below.
     */
    @JvmStatic fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): k1_2 =
        k1_2(arrangement, alignment)
}

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed). */
object i1_2 {
    @JvmStatic fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): k1_2 =
        k1_2(arrangement, alignment)
}

/** The box's measure policies: [e] the cached one, [f] the remembered one. */
object v_2 {
    @JvmStatic fun e(alignment: Alignment, propagateMinConstraints: Boolean): y_2 = y_2(alignment, propagateMinConstraints)
    /**
     * This stub ignores the composer and changed and builds a new policy on each call, where
     * Compose remembers the box's measure policy.
     */
    @JvmStatic fun f(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int): y_2 =
        y_2(alignment, propagateMinConstraints)
}

/** Spacer: [c] takes the composer, then the modifier; [k] is the window-insets padding a screen's full-size column takes (no insets on this host). */
object g_2 {
    @JvmStatic fun c(composer: Composer, modifier: Modifier) = androidx.compose.foundation.layout.Spacer(modifier)
    @JvmStatic fun k(modifier: Modifier): Modifier = modifier.windowInsetsPadding(androidx.compose.foundation.layout.WindowInsets.safeDrawing)
}

/**
 * WindowInsetsHolder: [c] the keyboard's (ime) insets, whose `d` is whether they show (never on
 * this host); [u] is its companion, whose [x1_2.c] is current(composer).
 */
class y1_2 private constructor() {
    @JvmField val c = androidx.compose.foundation.layout.AndroidWindowInsets("ime")

    companion object {
        @JvmField val u: x1_2 = x1_2
        internal val current = y1_2()
    }
}

/** WindowInsetsHolder's companion: [c] the holder of the composition. */
object x1_2 {
    @JvmStatic fun c(composer: Composer): y1_2 = y1_2.current
}

/** The IME's height interval (a = start, c = end, in dp): no keyboard on this host. */
class d1_2 {
    fun a(): Float = 0f
    fun c(): Float = 0f
}
