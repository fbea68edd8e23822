/*
 * Four text styles for the chat screens, sized between 14 and 18 sp.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The chat screens' text styles. */
object AppTextStyles {
    val base = TextStyle(fontSize = 14.sp)
    /**
     * Differs from base only by stating the normal weight explicitly.
     */
    val regular = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val headline = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    /**
     * Slightly larger than body text and semi-bold, for button labels.
     */
    val button = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
}
