/*
 * Holds the app's fixed text styles, from 11 to 18 sp, where several names carry the same size and
 * weight. Each name is its own TextStyle instance, even when its values match another's.
 * Typography then reuses some of these styles for Material's roles. Object properties initialise
 * from top to bottom, so Typography must stay below every style it reads; moved above them, it
 * would read them before they are set.
 */
package com.welnetix.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The app's text styles. A capitalised twin of a name keeps its own field, so that the two getters do
 * not clash.
 */
object TypeScale {
    /**
     * Body and body are separate instances with equal values; a change to one does not reach the
     * other.
     */
    @JvmField val Body = TextStyle(fontSize = 14.sp)
    val body = TextStyle(fontSize = 14.sp)
    val bodyLarge = TextStyle(fontSize = 16.sp)
    val bodyMedium = TextStyle(fontSize = 14.sp)
    val bodyNormal = TextStyle(fontSize = 14.sp)
    val bodySmall = TextStyle(fontSize = 12.sp)
    val bold = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
    /**
     * button is also Material's labelLarge, so changing it changes every labelLarge text as well.
     */
    val button = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val Caption = TextStyle(fontSize = 12.sp)
    val caption = TextStyle(fontSize = 12.sp)
    val captionSmall = TextStyle(fontSize = 11.sp)
    val cardLabel = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    val chip = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val h3 = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val header = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val headerSubtitle = TextStyle(fontSize = 14.sp)
    val headerTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val Heading = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val heading = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    /**
     * headline is the style Typography uses as titleLarge; heading, header, headerTitle, title and
     * titleStyle have the same values but are not linked to it.
     */
    val headline = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    /**
     * label becomes Material's labelMedium; labelStyle and cardLabel match it but are separate
     * instances.
     */
    val label = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    val labelEmphasis = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    val labelStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    val link = TextStyle(fontSize = 14.sp, textDecoration = TextDecoration.Underline)
    val regular = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val sectionHeader = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    /**
     * smallLabel is Material's labelSmall, at 11 sp with no weight set.
     */
    val smallLabel = TextStyle(fontSize = 11.sp)
    val tagLabel = TextStyle(fontSize = 12.sp)
    @JvmField val Title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val titleMedium = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    val titleNormal = TextStyle(fontSize = 16.sp)
    val titleSmNormal = TextStyle(fontSize = 14.sp)
    val titleStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)

    /** The same scale as Material's type roles. */
    val Typography = Typography(titleLarge = headline, titleMedium = titleMedium, bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall, labelLarge = button, labelMedium = label, labelSmall = smallLabel)
}
