/*
 * Composable that passes all 24 of its parameters, unchanged and in the same order, to
 * UrlHelper.TextField. How null values for the optional settings, such as colors, keyboardOptions
 * or onClear, are handled is decided there.
 */
package app.chat.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import widgets.UrlHelper

/**
 * No parameter has a default value, so every caller must supply all 24 arguments.
 */
@Composable
fun TextFieldContent(
    text: String,
    label: String?,
    leadingIconRes: Int?,
    height: Dp,
    onValueChange: (String) -> Unit,
    placeholder: String?,
    isError: Boolean,
    modifier: Modifier,
    errorMessage: String?,
    textColor: Color,
    textStyle: TextStyle,
    colors: TextFieldColors?,
    visualTransformation: VisualTransformation?,
    trailingIcon: (@Composable () -> Unit)?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    showClearButton: Boolean,
    maxLines: Int,
    suffix: String?,
    onClear: (() -> Unit)?,
    onLeadingClick: (() -> Unit)?,
) {
    // The arguments are passed by position. If either parameter list is reordered, values of the
    // same type, such as the String? or Boolean ones, can be silently swapped without a compile
    // error.
    UrlHelper.TextField(
        text, label, leadingIconRes, height, onValueChange, placeholder, isError, modifier, errorMessage, textColor,
        textStyle, colors, visualTransformation, trailingIcon, keyboardOptions, keyboardActions, singleLine, enabled,
        readOnly, showClearButton, maxLines, suffix, onClear, onLeadingClick,
    )
}
