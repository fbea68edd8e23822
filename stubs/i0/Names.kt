// Compose UI's obfuscated names (package i0): the stand-in's Modifier and Alignment
// (androidx.compose.ui) under the names that the compiled-form Kotlin files use; the types are
// typealiases of the readable ones, the values the readable values.
package i0

import androidx.compose.runtime.Composer

typealias Modifier = androidx.compose.ui.Modifier
typealias r_2 = androidx.compose.ui.Modifier
typealias j_2 = androidx.compose.ui.Alignment
typealias h_2 = androidx.compose.ui.Alignment.Horizontal
typealias i = androidx.compose.ui.Alignment.Vertical

/** Modifier's companion: [c] is the empty modifier. */
object o_2 {
    @JvmField val c: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

/** Alignment's companion: the nine alignments, then the vertical and the horizontal ones. */
object b_2 {
    @JvmField val b: j_2 = androidx.compose.ui.Alignment.TopStart
    @JvmField val c: j_2 = androidx.compose.ui.Alignment.TopCenter
    @JvmField val d: j_2 = androidx.compose.ui.Alignment.TopEnd
    @JvmField val e: j_2 = androidx.compose.ui.Alignment.CenterStart
    @JvmField val f: j_2 = androidx.compose.ui.Alignment.Center
    @JvmField val g: j_2 = androidx.compose.ui.Alignment.CenterEnd
    @JvmField val h: j_2 = androidx.compose.ui.Alignment.BottomStart
    @JvmField val i: j_2 = androidx.compose.ui.Alignment.BottomCenter
    @JvmField val j: j_2 = androidx.compose.ui.Alignment.BottomEnd
    @JvmField val k: i = androidx.compose.ui.Alignment.Top
    @JvmField val l: i = androidx.compose.ui.Alignment.CenterVertically
    @JvmField val m: i = androidx.compose.ui.Alignment.Bottom
    @JvmField val n: h_2 = androidx.compose.ui.Alignment.Start
    @JvmField val o: h_2 = androidx.compose.ui.Alignment.CenterHorizontally
    @JvmField val p: h_2 = androidx.compose.ui.Alignment.End
}

/** ComposedModifier's materializeModifier: [d] hands the modifier on as it is (no composed elements here). */
object t_2 {
    @JvmStatic fun d(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = modifier
}
