/*
 * Draws a Material 3 button at a fixed height with a chosen corner radius, colours and an optional
 * 1 dp border, showing only its text. showBorder takes its default from the border colour, so any
 * non-transparent borderColor turns the border on, while an explicit showBorder = false hides it
 * anyway.
 */
package ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A small rounded button of a fixed [height]; its border shows when [showBorder] (or when a border
 * colour other than transparent is given).
 */
@Composable
fun RoundedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    height: Dp = 30.dp,
    backgroundColor: Color = Color.Unspecified,
    pressedBackgroundColor: Color = backgroundColor,
    contentColor: Color = Color.Unspecified,
    borderColor: Color = Color.Transparent,
    showBorder: Boolean = borderColor != Color.Transparent,
    horizontalPadding: Dp = 0.dp,
    cornerRadius: Dp = 20.dp,
    darkTheme: Boolean = false,
) {
    // The horizontal padding comes after the height, so it insets the visible button on both sides
    // within the space the caller's modifier gives it. When there is no border, the null stroke
    // draws none.
    Button(
        onClick = onClick,
        modifier = modifier.height(height).padding(horizontal = horizontalPadding),
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = contentColor),
        border = if (showBorder) BorderStroke(1.dp, borderColor) else null
    ) {
        Text(text = text, style = textStyle)
    }
}
