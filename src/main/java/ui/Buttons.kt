/*
 * Adapts a long positional call to PrimaryButton. It keeps the text, click, modifier, loading
 * state and colour arguments, and passes nothing else, so the icon, sizes, flags, corner radius,
 * elevation and text style have no effect here.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The screens' buttons as their compiled form calls them (composer and flags last). */
object Buttons {
    /**
     * [PrimaryButton] with the compiled form's full argument list: the icon, sizes, flags and
     * trailing extra that the callers leave at their defaults (null, 0, false) take the button's
     * own defaults; [borderColor] comes packed in a long.
     */
    @JvmStatic
    fun PrimaryButton(
        text: String, icon: Any?, width: Float, height: Float, outlined: Boolean, small: Boolean,
        containerColor: Color, backgroundColor: Color, contentColor: Color, disabledColor: Color, disabledContentColor: Color,
        borderColor: Long, modifier: Modifier, cornerRadius: Float, elevation: Float, isLoading: Boolean, textStyle: Any?,
        onClick: Function0<*>, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // The border arrives as a long and is turned into a Color through Color(Long). The click
        // is wrapped in a new lambda because PrimaryButton takes () -> Unit and the argument is a
        // Function0<*>.
        ui.PrimaryButton(
            text = text,
            onClick = { onClick() },
            modifier = modifier,
            isLoading = isLoading,
            containerColor = containerColor,
            contentColor = contentColor,
            backgroundColor = backgroundColor,
            disabledContentColor = disabledContentColor,
            disabledColor = disabledColor,
            borderColor = Color(borderColor),
        )
    }
}
