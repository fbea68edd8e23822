package app.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The search field under the name the health-tag screen calls it ([SearchTextField]): [placeholder]
 * while empty, what is typed to [onValueChange] unless [readOnly]; the search icon shows when there
 * is a [leadingIcon].
 */
@Composable
fun SearchField(
    modifier: Modifier,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    textStyle: TextStyle,
    leadingIcon: (@Composable () -> Unit)?,
    placeholder: String,
    placeholderStyle: TextStyle,
    placeholderColor: Color,
    onValueChange: (String) -> Unit,
    showClearButton: Boolean = false,
    readOnly: Boolean = false,
) = SearchTextField(
    modifier,
    { if (!readOnly) onValueChange(it) },
    keyboardOptions,
    keyboardActions,
    textStyle,
    null,
    placeholder,
    placeholderStyle,
    placeholderColor,
    true,
    leadingIcon != null,
)
