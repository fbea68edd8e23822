/*
 * Renders one Reaction2 from a list as a reaction badge followed by a 1dp divider, for lazy-list
 * items addressed by index. The edit and delete callbacks, the selected flag and colors are handed
 * to the badge's two slot objects, and both slot objects also receive the reaction itself.
 */
package app.feed5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reactions.Reaction2
import app.feed.action.PostActionsState
import app.shared.util.reactionBadge
import app.profile.FriendActionContent
import app.ui.theme.ColorPalette
import app.ui.wrappers.divider
import app.profile.FriendRequestCountEffect

internal class ListItemContent(
    private val items: List<Reaction2>,
    private val selected: Boolean,
    private val onEditClick: (Any?) -> Unit,
    private val onDeleteClick: (Any?) -> Unit,
    private val colors: PostActionsState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val reaction = items[index]
        // Every text field goes through orEmpty, so a null name, username, status, image URL or
        // description reaches the badge as an empty string.
        val name = reaction.name.orEmpty()
        val username = reaction.username.orEmpty()
        val friendStatus = reaction.friendStatus.orEmpty()
        val imageUrl = reaction.imageUrl.orEmpty()
        val description = reaction.description.orEmpty()
        val onEdit = onEditClick
        val onDelete = onDeleteClick
        reactionBadge(
            username,
            Modifier.fillMaxWidth(),
            friendStatus,
            imageUrl,
            description,
            0.dp,
            0.dp,
            null,
            null,
            FriendRequestCountEffect(reaction, onEdit, onDelete, 6),
            FriendActionContent(name, selected, colors, reaction, onEdit, onDelete, 3),
        )
        // The divider is tinted Highlight when selected is true, else Muted.
        divider(
            thickness = 1.dp,
            color = if (selected) ColorPalette.Highlight else ColorPalette.Muted,
        )
    }
}
