package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.components.AppButton

/**
 * The app's button (app.ui.components' AppButton) under the name the health-tag screen calls it:
 * [text] in [style]; an [outlined] one has its border in [color].
 */
@Composable
fun ButtonUI(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    height: Dp? = null,
    outlined: Boolean = false,
    backgroundColor: Color = Color.Unspecified,
    color: Color = Color.Transparent,
    textColor: Color = Color.Unspecified,
    disabledBackgroundColor: Color = Color.Unspecified,
    enabled: Boolean = true,
) = AppButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    textStyle = style,
    backgroundColor = backgroundColor,
    textColor = textColor,
    disabledBackgroundColor = disabledBackgroundColor,
    borderColor = color,
    isOutlined = outlined,
    height = height,
)
