package ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * The screens' main action button: its [text], or a progress indicator in [progressColor] (or
 * [loaderColor]) while [isLoading], when it takes no taps, as it takes none unless [enabled]. Its
 * callers name the colours in two ways: container/content or background/text; the background and
 * text names win where both are given.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    backgroundColor: Color = containerColor,
    textColor: Color = contentColor,
    disabledContentColor: Color = Color.Unspecified,
    disabledColor: Color = disabledContentColor,
    borderColor: Color = Color.Transparent,
    progressColor: Color = Color.Unspecified,
    loaderColor: Color = progressColor,
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = textColor,
            disabledContainerColor = backgroundColor,
            disabledContentColor = disabledColor
        ),
        border = BorderStroke(1.dp, borderColor)
    ) {
        if (isLoading) CircularProgressIndicator(color = loaderColor) else Text(text = text, color = textColor, style = textStyle)
    }
}
