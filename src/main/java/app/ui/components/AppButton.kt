/*
 * Builds one button from either Material's filled or outlined button. Both kinds share the same
 * colours, shape, border and content slot. The colour parameters chain through their defaults
 * (container, then background, then pressed), so a caller who names only one family still fills
 * the others. Loading swaps the label for a spinner and turns the button off.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's button: its [text], or a progress indicator while [isLoading]; it takes no taps while
 * loading or not [enabled]. Its callers name the colours in two ways: container/content or
 * background/text; the background and text names win where both are given.
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
    backgroundColor: Color = containerColor,
    textColor: Color = contentColor,
    disabledBackgroundColor: Color = disabledContainerColor,
    disabledTextColor: Color = disabledContentColor,
    pressedBackgroundColor: Color = backgroundColor,
    pressedTextColor: Color = textColor,
    borderColor: Color = Color.Transparent,
    hasBorder: Boolean = true,
    isOutlined: Boolean = false,
    cornerRadius: Dp = 24.dp,
    height: Dp? = null,
    maxLines: Int = 1,
) {
    // Loading counts as disabled. With enabled = true and isLoading = true, active is false, so
    // the button ignores taps and takes its disabled colours.
    val active = enabled && !isLoading
    val colors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = textColor,
        disabledContainerColor = disabledBackgroundColor,
        disabledContentColor = disabledTextColor
    )
    val shape = RoundedCornerShape(cornerRadius)
    // Either flag turns the border on. With hasBorder's default of true and borderColor's default
    // of Transparent, a filled button gets an invisible 1 dp stroke.
    val border = if (hasBorder || isOutlined) BorderStroke(1.dp, borderColor) else null
    // A null height leaves Material's own minimum size. A given height is appended after the
    // caller's modifier.
    val sized = if (height != null) modifier.height(height) else modifier
    val content: @Composable () -> Unit = {
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            // This sets the text colour directly, overriding the content colour the button would
            // supply, so it has to follow active itself. A disabled button's text uses
            // disabledTextColor.
            Text(text = text, color = if (active) textColor else disabledTextColor, style = textStyle, maxLines = maxLines)
        }
    }
    // isOutlined only picks the Material component; both branches get the same colours and border.
    // isOutlined has also already forced the border on above.
    if (isOutlined) {
        OutlinedButton(onClick = onClick, modifier = sized, enabled = active, shape = shape, colors = colors, border = border) { content() }
    } else {
        Button(onClick = onClick, modifier = sized, enabled = active, shape = shape, colors = colors, border = border) { content() }
    }
}
