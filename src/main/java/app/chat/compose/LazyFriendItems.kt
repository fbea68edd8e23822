/*
 * Item content for a lazy list of friend link previews. Each index draws a PreviewCard for that
 * friend's metadata inside a bordered, rounded card. Clicking the card runs a PreviewClickAction
 * built from the metadata and the two shared states. isSelected belongs to the whole object, so
 * every item gets the same border colour.
 */
package app.chat.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.content.LinkPreview2
import preview.PreviewCardKt
import app.compose.theme.AppColors

class LazyFriendItems(
    val friends: List<LinkPreview2>,
    val isSelected: Boolean,
    val selectionState: MutableState<Any?>,
    val visibilityState: MutableState<Any?>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within friends, otherwise List.get throws.
        val friend = friends[index]
        val metadata = friend.metadata

        // Border and background are drawn before clip, and clickable comes after clip, so the
        // touch area and its ripple are cut to the 6dp rounded shape. The final 12dp padding
        // spaces the preview inside the card.
        PreviewCardKt.PreviewCard(
            Modifier
                .padding(top = 6.dp, end = 12.dp, bottom = 18.dp)
                .fillMaxWidth()
                .border(1.dp, if (isSelected) AppColors.OutlineStrong else AppColors.Outline, RoundedCornerShape(6.dp))
                .background(MaterialTheme.colorScheme.onPrimary)
                .clip(RoundedCornerShape(6.dp))
                .clickable(onClick = PreviewClickAction(metadata, selectionState, visibilityState, 0))
                .padding(12.dp),
            metadata,
        )
    }
}
