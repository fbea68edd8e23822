// Compose UI unit's obfuscated names (package d1) as the merged callbacks use them: u_2.c = a text
// unit's value, q_2 = an IntOffset packed in a Long (a; q_2.a compares two), c_2 = Density (its Y is
// roundToPx of a pixel value), g_2 = Dp.
package d1

import androidx.compose.ui.unit.TextUnit

object u_2 {
    @JvmStatic fun c(unit: TextUnit): Float = unit.value
}

class q_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun a(first: Long, second: Long): Boolean = first == second
    }
}

typealias c_2 = androidx.compose.ui.unit.Density
typealias g_2 = androidx.compose.ui.unit.Dp
