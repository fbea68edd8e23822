/*
 * Draws error text in the caption style. An object's show method offers a second entry point with
 * two extra trailing arguments.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/** A field's error message, in the error colour unless [color] says otherwise. */
@Composable
fun ErrorText(text: String, color: Color = AppColors.current.error, modifier: Modifier = Modifier) {
    // The default colour is evaluated at each call, so it follows whatever AppColors.current gives
    // there.
    Text(text = text, modifier = modifier, color = color, style = TypeScale.caption)
}

/** The compiled form's call of the error message: the composer and flags come last. */
object ErrorText {
    /**
     * Passes text, colour and modifier unchanged to the ErrorText function.
     */
    fun show(text: String, color: Color, modifier: Modifier, composer: Composer, changed: Int) {
        ErrorText(text = text, color = color, modifier = modifier)
    }
}
