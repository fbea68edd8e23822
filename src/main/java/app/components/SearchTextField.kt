/*
 * Draws a search field that keeps its own text state, reports each edit to the caller and shows a
 * hint while the text is empty. An optional search icon sits after it in the same centred row.
 */
package app.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.welnetix.R

/**
 * A search field: what is typed (starting from [initialText]) goes to [onValueChange]; while it is
 * empty the [hintText] shows in [hintColor]; [showSearchIcon] puts the search icon after it.
 */
@Composable
fun SearchTextField(
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    textStyle: TextStyle,
    initialText: String?,
    hintText: String,
    hintTextStyle: TextStyle,
    hintColor: Color,
    singleLine: Boolean,
    showSearchIcon: Boolean,
) {
    // The initial text is read only on first composition, so later changes to initialText do not
    // reset the field.
    val text = remember { mutableStateOf(initialText.orEmpty()) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Local state is updated before the callback, so the field shows what was typed whatever
        // the caller does with it.
        BasicTextField(
            value = text.value,
            onValueChange = { typed ->
                text.value = typed
                onValueChange(typed)
            },
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            decorationBox = { innerTextField ->
                if (text.value.isEmpty()) Text(text = hintText, color = hintColor, style = hintTextStyle)
                innerTextField()
            },
        )
        // The icon sits after the field, and the row centres both vertically.
        if (showSearchIcon) Image(painter = painterResource(R.drawable.ic_search), contentDescription = "Search")
    }
}
