/*
 * Draws one pronoun row: the item at index in visibleItems as text, followed by a divider. A click
 * anywhere on the row goes to PronounClickAction together with the selection, view model and text
 * state.
 */
package app.pronouns

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.AppDivider
import theme.AccentColor
import theme.MutedColor

@Composable
fun ListItemContent(
    visibleItems: List<String>,
    selected: List<String>,
    viewModel: PronounsViewModel,
    state: MutableState<String>,
    enabled: Boolean,
    index: Int,
) {
    // index stays within visibleItems because LazyListBuilder uses that list's size as the item
    // count.
    val item = visibleItems[index]
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = PronounClickAction(selected, viewModel, item, state)),
    ) {
        Text(
            text = item,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 18.dp),
            color = MaterialTheme.colorScheme.primary,
        )
        // The divider uses the accent colour when enabled is true and the muted colour otherwise.
        AppDivider(thickness = 1, color = if (enabled) AccentColor else MutedColor)
    }
}
