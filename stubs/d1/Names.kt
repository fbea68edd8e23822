// Compose UI unit's obfuscated names (package d1) as the merged callbacks use them: u_2.c = a text
// unit's value, q_2 = an IntOffset packed in a Long (a; q_2.a compares two), c_2 = a Density (Y =
// roundToPx, one pixel a dp on this host).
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

class c_2(@JvmField val density: Float = 1f) {
    fun Y(value: Float): Int = Math.round(value * density)
}
