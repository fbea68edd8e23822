package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The edit screens' action button: [PrimaryButton] under the name and colour arguments those
 * screens call it with (the disabled container colour is PrimaryButton's disabled colour).
 */
@Composable
fun Button(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
    borderColor: Color = Color.Transparent,
) = PrimaryButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    isLoading = isLoading,
    containerColor = containerColor,
    contentColor = contentColor,
    disabledColor = disabledContainerColor,
    disabledContentColor = disabledContentColor,
    borderColor = borderColor,
)
