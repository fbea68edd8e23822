/*
 * Draws one string from a list as a full-width, centred text cell inside a rounded 12dp border,
 * for a lazy list that looks items up by index. Taps go through a remembered ClickLambdaHolder
 * that carries the item together with both callbacks.
 */
package app.feed5

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.profile.ClickLambdaHolder
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale

private class ClickableTextItem(
    private val items: List<String>,
    private val enabled: Boolean,
    private val onClick: (String) -> Unit,
    private val onLongClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val textStyle = TypeScale.Body.copy(textAlign = TextAlign.Center)
        val textColor = MaterialTheme.colorScheme.primary
        // The enabled flag is read only here, to pick the border colour.
        val borderColor = if (enabled) ColorPalette.BorderActive else ColorPalette.BorderInactive
        // Border and clip use the same 12dp shape, so the click ripple stays inside the rounded
        // outline; the 6dp top padding sits outside the border and spaces consecutive cells apart.
        val shapedModifier = Modifier
            .padding(top = 6.dp)
            .fillMaxWidth()
            .border(1.dp, borderColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
        // Keyed on both callbacks and the item, so a new holder is built only when one of them
        // changes, not on every recomposition.
        val onClickHandler = remember(onClick, item, onLongClick) {
            ClickLambdaHolder(onClick, item, onLongClick, 1)
        }
        Text(
            text = item,
            modifier = shapedModifier.clickable(onClick = onClickHandler).padding(11.dp),
            color = textColor,
            style = textStyle
        )
    }
}
