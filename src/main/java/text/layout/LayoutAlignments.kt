/*
 * Picks ALIGN_LEFT and ALIGN_RIGHT out of Alignment values by name once, when the object is first
 * used; if a name is not found, that field stays ALIGN_NORMAL.
 */
package text.layout

import android.text.Layout.Alignment

object LayoutAlignments {
    val startAlignment: Alignment
    val endAlignment: Alignment

    init {
        var startAlignment = Alignment.ALIGN_NORMAL
        var endAlignment = Alignment.ALIGN_NORMAL

        Alignment.values().forEach {
            when (it.name) {
                "ALIGN_LEFT" -> startAlignment = it
                "ALIGN_RIGHT" -> endAlignment = it
            }
        }

        this.startAlignment = startAlignment
        this.endAlignment = endAlignment
    }
}
