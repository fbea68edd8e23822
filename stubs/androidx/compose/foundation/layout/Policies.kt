// Compose foundation layout's pieces that the compiled form of Column, Row and Box calls
// (androidx.compose.foundation.layout): the measure policies it sets on the nodes (the same as
// B.D_2, B.i1_2 and B.v_2; nothing is measured) and the scope instances its content runs in.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal,
    composer: Composer, changed: Int): MeasurePolicy = B.D_2.a(verticalArrangement, horizontalAlignment, composer, changed)

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical,
    composer: Composer, changed: Int): MeasurePolicy = B.i1_2.a(horizontalArrangement, verticalAlignment, composer, changed)

fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    B.v_2.e(alignment, propagateMinConstraints)

/** BoxScopeInstance (b_2 is its obfuscated name). */
typealias BoxScopeInstance = b_2

/** RowScopeInstance; [c] is align(modifier, alignment) as the compiled form calls it (alignment first). */
object RowScopeInstance : RowScope {
    fun c(alignment: Alignment.Vertical, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier.align(alignment)
}
