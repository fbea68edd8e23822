// Stand-in for Compose UI's text layout result (androidx.compose.ui.text.TextLayoutResult): no text
// is measured here, so a cursor sits on one line at one unit per character.
package androidx.compose.ui.text

import androidx.compose.ui.geometry.Rect

class TextLayoutResult(val text: String) {
    fun getCursorRect(offset: Int): Rect {
        require(offset in 0..text.length) { "offset($offset) is out of bounds [0, ${text.length}]" }
        return Rect(offset.toFloat(), 0f, offset.toFloat(), 1f)
    }
}
