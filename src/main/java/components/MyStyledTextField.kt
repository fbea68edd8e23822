package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.input.AppTextField

/**
 * The edit screens' text field under the name the username screen calls it: [text] with its
 * [placeHolder], what is typed to [onValueChange]; while [isError] the [supportingText] shows under
 * it, and [endIcon] at its end. The field shows [text] ([initialText] is the same value).
 */
@Composable
fun MyStyledTextField(
    text: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeHolder: String? = null,
    initialText: String = text,
    horizontalPadding: Dp = 0.dp,
    textStyle: TextStyle = TextStyle.Default,
    colors: TextFieldColors? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    supportingText: String? = null,
    endIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    isLoading: Boolean = false,
    maxLines: Int = 1,
) = AppTextField(
    value = text,
    onValueChange = onValueChange,
    modifier = modifier,
    placeholder = placeHolder,
    textStyle = textStyle,
    colors = colors,
    trailingIcon = endIcon,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    isError = isError,
    errorText = supportingText,
    maxLines = maxLines,
    horizontalPadding = horizontalPadding,
)
