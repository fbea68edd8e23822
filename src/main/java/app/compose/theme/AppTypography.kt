/*
 * Defines the app's text styles in one open class whose companion is itself an instance, so
 * AppTypography.title works without a provided instance. Many names are aliases with identical
 * settings. Title, heading, header, headline and screenTitle are 18 sp SemiBold, and the subtitles
 * and section titles are 16 sp SemiBold. Body text is 14 sp, labels are 13 sp Medium, captions and
 * hints are 12 sp, and Badge is 11 sp.
 */
package app.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The text styles that the app theme provides (LocalAppTypography). The companion is the default set,
 * so that callers may also read the styles as AppTypography.body.
 */
open class AppTypography {
    val altLabel = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    val Badge = TextStyle(fontSize = 11.sp)
    @JvmField val Body = TextStyle(fontSize = 14.sp)
    val body = TextStyle(fontSize = 14.sp)
    val BodyEmphasis = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    val bodyMedium = TextStyle(fontSize = 14.sp)
    val bodyRegular = TextStyle(fontSize = 14.sp)
    @JvmField val Caption = TextStyle(fontSize = 12.sp)
    val caption = TextStyle(fontSize = 12.sp)
    val chip = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val footnote = TextStyle(fontSize = 12.sp)
    val header = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val heading = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val headline = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val hint = TextStyle(fontSize = 12.sp)
    val label = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    val labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    val labelStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    val Link = TextStyle(fontSize = 14.sp, textDecoration = TextDecoration.Underline)
    val previewTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    val screenTitle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val searchHint = TextStyle(fontSize = 12.sp)
    val sectionTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    val small = TextStyle(fontSize = 12.sp)
    @JvmField val Subtitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    val subtitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val Title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)

    /**
     * The companion extends the class, so it carries its own full set of styles, built when the
     * companion is first used.
     */
    companion object : AppTypography()
}
