/*
 * Top-level TextStyle values for the theme. Several share the same size and weight under different
 * names, and each is its own instance.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The theme's named text styles. A capitalised twin of a name keeps its own field, so that the two getters do not clash.
val badgeTextStyle = TextStyle(fontSize = 11.sp)
/**
 * Body, BodyStyle, BodyText and bodyText are equal 14 sp styles; changing one leaves the others as
 * they are.
 */
val Body = TextStyle(fontSize = 14.sp)
val BodyStyle = TextStyle(fontSize = 14.sp)
@JvmField val BodyText = TextStyle(fontSize = 14.sp)
val bodyText = TextStyle(fontSize = 14.sp)
val buttonText = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
val Caption = TextStyle(fontSize = 12.sp)
val CaptionStyle = TextStyle(fontSize = 12.sp)
val captionText = TextStyle(fontSize = 12.sp)
val NameStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
val RegularText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
val SectionTitleText = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
val selectedBodyText = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
val SettingRowText = TextStyle(fontSize = 14.sp)
/**
 * String13 is a text style despite its name: 13 sp medium, the same as NameStyle.
 */
val String13 = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
val TitleStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
