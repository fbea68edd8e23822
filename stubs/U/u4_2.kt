// Stand-in for Material 3's Text in its compiled form under the obfuscated name U.u4_2 (b); the
// text align comes in its compiled form (b1.w_2) and is not drawn.
package U

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object u4_2 {
    /**
     * Font weight, family and decoration are dropped too; Material's Text applies them over the
     * style.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = androidx.compose.material3.Text(
        text, modifier, color, fontSize, fontStyle, null, null, letterSpacing, null, null, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )
}
