/*
 * Renders one TextRowData as a tappable row: a round 30dp avatar, a one-line title over a one-line
 * subtitle, and a divider below. The whole column, divider included, is the click target. Each tap
 * builds a MentionInsertAction from the row's data plus the column count and the shared editor
 * states passed into the item. A missing avatar, title or subtitle is replaced by an empty string,
 * so the layout keeps its shape.
 */
package app.post.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.mention.TextRowData
import app.ui.theme.ColorPalette
import com.welnetix.ui.theme.TypeScale
import app.ui.wrappers.divider
import coil3.compose.AsyncImage

class TextRowItem(
    private val items: List<TextRowData>,
    private val columnCount: Int,
    private val rowAlignment: PostEditorState,
    private val rowPadding: State<Any?>,
    private val rowModifier: MutableIntState,
    private val rowColors: MutableState<Any?>,
    private val isSelected: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // items must cover every index the list asks for; an index past the end throws.
        val item = items[index]
        Column(
            modifier = Modifier.fillMaxWidth().clickable(
                onClick = MentionInsertAction(item, columnCount, rowAlignment, rowPadding, rowModifier, rowColors)
            )
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cropped to fill the 30dp circle whatever the source aspect ratio.
                AsyncImage(
                    model = item.avatarUrl ?: "",
                    contentDescription = null,
                    modifier = Modifier.size(30.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(6.dp))
                // weight(1f) gives the text column the width left after the 30dp avatar and 6dp
                // spacer, so long titles are cut with an ellipsis instead of widening the row;
                // e.g. on a 360dp row the texts get 324dp.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.title ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TypeScale.Title
                    )
                    Text(
                        text = item.subtitle ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TypeScale.Caption
                    )
                }
            }
            // Highlight when isSelected is true, otherwise Muted; the tint applies to every row
            // built by this instance.
            divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = if (isSelected) ColorPalette.Highlight else ColorPalette.Muted
            )
        }
    }
}
