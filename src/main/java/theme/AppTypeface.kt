/*
 * One named style: 14 sp at normal weight, the same values as AppTextStyles.regular.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The type scale by the design's names. */
object AppTypeface {
    val Paragraph_Body2_Regular = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
}
