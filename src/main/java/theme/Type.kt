/*
 * Three text styles by role: body at 14 sp, hints smaller at 12 sp, and options at 13 sp in medium
 * weight.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The theme's named text styles that its callers name under this package.
val BodyTextStyle = TextStyle(fontSize = 14.sp)
val HintTextStyle = TextStyle(fontSize = 12.sp)
val optionTextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
