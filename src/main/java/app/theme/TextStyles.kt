/*
 * Three fixed text styles, plus a helper that makes a style the default text style for content
 * given as a two-argument lambda.
 */
package app.theme

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of titles and body text, and the compiled form's ProvideTextStyle. */
object TextStyles {
    val headline = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    val sheetTitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    val body = TextStyle(fontSize = 14.sp)

    /** Content under [style] as the default text style: the composer and flags come last. */
    @Suppress("UNCHECKED_CAST")
    fun provide(style: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        // The content must accept two arguments, the composer and its changed flags, or the
        // unchecked cast fails at the call.
        CompositionLocalProvider(LocalTextStyle provides style) {
            (content as Function2<Any?, Any?, Any?>)(composer, 0)
        }
    }
}
