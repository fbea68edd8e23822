/*
 * Holds two stateless composables. The checkbox row sends its wanted value to one callback from
 * either tap target. The save button swaps its label for a spinner while loading. The caller owns
 * all state and must pass new values back in.
 */
package app.aboutyou

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnetix.ui.theme.TypeScale

/**
 * One "I am" option: the whole row is the tap target and reports the checkbox's new value.
 */
@Composable
fun SpIAmCheckbox(label: String, checked: Boolean, topPadding: Dp, onCheckedChange: (Boolean) -> Unit) {
    // A tap anywhere on the row reports the negation of checked. The row never flips checked
    // itself, so the caller must recompose with the new value for the box to change.
    Row(
        modifier = Modifier
            .padding(top = topPadding)
            .clickable { onCheckedChange(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The box reports its own new value to the same callback, so both tap targets agree.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange)
        Text(text = label, style = TypeScale.body)
    }
}

/**
 * The save button; while [isLoading] it shows a progress indicator and takes no taps.
 */
@Composable
fun SpSaveChangesButton(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    disabledBackgroundColor: Color,
    disabledTextColor: Color,
    borderColor: Color,
    modifier: Modifier,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // enabled depends on isLoading alone, so the button takes taps whenever no save is running.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !isLoading,
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = textColor,
            disabledContainerColor = disabledBackgroundColor,
            disabledContentColor = disabledTextColor
        ),
        border = BorderStroke(1.dp, borderColor)
    ) {
        if (isLoading) CircularProgressIndicator() else Text(text = text, color = textColor)
    }
}
