/*
 * Four 14 to 15 sp styles that set only size and weight, leaving font family, colour and line
 * height to whatever they are merged with.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The body and button styles that the health-tag screen reads. */
object MaterialTypography {
    val body = TextStyle(fontSize = 14.sp)
    val bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    val bodySemiBold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    val button = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
}
