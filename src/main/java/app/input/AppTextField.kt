/*
 * A Material3 TextField inside a Column, with an optional error line below it. The field shows
 * text, which defaults to value. The placeholder is hint, which defaults to placeholder. Only
 * errorPressage is displayed; it defaults to errorMessage, which defaults to errorText. For
 * example, passing only errorText shows errorText, but passing errorText and errorPressage shows
 * errorPressage.
 */
package app.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.theme.AppColors
import com.welnetix.ui.theme.TypeScale

/**
 * The app's text field: [value] with its [placeholder] (or [hint]) while empty; what is typed goes to
 * [onValueChange], cut to [maxLength] when one is given. While [isError] the error text shows under it,
 * under whichever name the caller gives it ([errorText], [errorMessage], [errorPressage]).
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    hint: String? = placeholder,
    text: String = value,
    textStyle: TextStyle = TypeScale.body,
    textColor: Color = Color.Unspecified,
    placeholderColor: Color = Color.Unspecified,
    colors: TextFieldColors? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isError: Boolean = false,
    errorText: String? = null,
    errorMessage: String? = errorText,
    errorPressage: String? = errorMessage,
    maxLines: Int = 1,
    maxLength: Int? = null,
    hintSpacing: Dp = 0.dp,
    horizontalPadding: Dp = 0.dp,
) {
    Column {
        // Typed text is cut with take, so with maxLength 3, typing "abcd" reports "abc". textColor
        // replaces the style's color only when it is specified. A null hint leaves the placeholder
        // slot empty. The field is single-line only when maxLines is 1.
        TextField(
            value = text,
            onValueChange = { typed -> onValueChange(if (maxLength != null) typed.take(maxLength) else typed) },
            modifier = modifier.padding(horizontal = horizontalPadding),
            textStyle = if (textColor != Color.Unspecified) textStyle.copy(color = textColor) else textStyle,
            placeholder = hint?.let { { Text(text = it, modifier = Modifier.padding(start = hintSpacing), color = placeholderColor, style = textStyle) } },
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            colors = colors,
        )
        // The error line needs both isError and a non-null errorPressage; isError alone only marks
        // the field.
        if (isError && errorPressage != null) {
            // The error line is indented by horizontalPadding so it lines up with the padded field
            // above.
            Text(
                text = errorPressage,
                modifier = Modifier.padding(start = horizontalPadding, top = 4.dp),
                color = AppColors.current.error,
                style = TypeScale.caption
            )
        }
    }
}
