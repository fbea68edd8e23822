/*
 * Composes one of two layouts from parameters whose types depend on kind, casting each back inside
 * its branch. In the search layout, a hint, a search field and a LazyColumn share one text state.
 * Typing goes through a remembered StateUpdater into that state, and LazyListBuilder reads it to
 * filter resultsSlot. The header row hands each non-null slot lambda the RowScope and uses a
 * default only when that slot is null.
 */
package app.pronouns

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.welnetix.R
import poll.PollHeaderBackButton
import poll.PollHeaderCreateButton
import poll.PollHeaderTitle
import theme.HintTextStyle

// kind 0: pronoun search with its result list; otherwise a header row whose
// slots fall back to the default back button, title and create button.
@Suppress("UNCHECKED_CAST")
@Composable
fun PollSectionContent(
    kind: Int,
    multiSelect: Boolean,
    titleSlot: Any?,
    onTitleClick: Any?,
    optionsSlot: Any?,
    resultsSlot: Any?,
    onDismiss: Any?,
) {
    when (kind) {
        0 -> Column {
            Text(
                text = stringResource(R.string.you_can_choose_up_to_4),
                color = MaterialTheme.colorScheme.secondary,
                style = HintTextStyle,
            )
            Spacer(modifier = Modifier.height(18.dp))
            // In kind 0, onDismiss carries the search text state, titleSlot the screen,
            // onTitleClick the view model and optionsSlot the selected pronouns.
            val textState = onDismiss as MutableState<String>
            val text = textState.value
            // The updater is remembered so the same kind 0 instance, which writes the typed value
            // straight into textState, survives recomposition.
            val onTextChange = remember { StateUpdater(textState, 0) }
            val screen = titleSlot as PronounsScreen
            val viewModel = onTitleClick as PronounsViewModel
            val selected = optionsSlot as List<String>
            screen.SearchField(text, viewModel, selected, onTextChange)
            // weight(1f) lets the list take the height left below the hint and field in the
            // Column. multiSelect is passed on as the rows' enabled flag, which sets their divider
            // colour.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp)
                    .weight(1f),
                content = LazyListBuilder(resultsSlot as ArrayList<String>, textState, selected, viewModel, multiSelect),
            )
        }
        else -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (titleSlot as (@Composable RowScope.() -> Unit)?)?.invoke(this)
                ?: PollHeaderBackButton(onClick = onTitleClick as () -> Unit)
            (optionsSlot as (@Composable RowScope.() -> Unit)?)?.invoke(this)
                ?: PollHeaderTitle(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.stream_compose_poll_title),
                )
            (resultsSlot as (@Composable RowScope.() -> Unit)?)?.invoke(this)
                ?: PollHeaderCreateButton(enabled = multiSelect, onClick = onDismiss as () -> Unit)
        }
    }
}
