/*
 * Renders the UserResult at each lazy-list index as a full-width Card with a Divider beneath it.
 * The onEdit and onDelete handlers go both into ProfileItemAction and into the ProfileItemHeader
 * slot, so the card's action and its header reach the same callbacks. The header also receives the
 * shared PostActionsState. The selected flag is passed to the header and also picks the divider
 * color.
 */
package app.search

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.Card
import app.dividers.Divider
import app.feed.action.PostActionsState
import app.profile.ProfileItemAction
import app.profile.ProfileItemHeader
import app.theme.Palette
import app.users.UserResult

class ResultCardContent(
    val items: List<UserResult>,
    val selected: Boolean,
    val onEdit: (Any?) -> Any?,
    val onDelete: (Any?) -> Any?,
    val callbacks: PostActionsState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // The change mask works as in the other item renderers: bits 4 or 2 cover the scope, and
        // 32 or 16 cover the index. After masking with 0x93, the row is skipped only when the
        // result is 146.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(item)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip when neither the scope nor the index changed
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val data = items[index]
            composer.startReplaceGroup(1745213165)
            // Every nullable field is turned into an empty string first, so Card never receives
            // null text. userId is used only by the header.
            val userId = data.userId.orEmpty()
            val username = data.username.orEmpty()
            val imageUrl = data.imageUrl.orEmpty()
            val introduction = data.introduction.orEmpty()
            val friendStatus = data.friendStatus.orEmpty()
            val onEdit = this.onEdit
            val onDelete = this.onDelete
            // Card gets the row's action from ProfileItemAction, and gets its header as a
            // remembered composable lambda keyed by a fixed number and built from the current
            // row's data.
            Card(
                username,
                Modifier.fillMaxWidth(1.0f),
                imageUrl,
                introduction,
                friendStatus,
                0.0f,
                0.0f,
                null,
                null,
                ProfileItemAction(data, onEdit, onDelete, 2),
                rememberComposableLambda(
                    -792936218,
                    true,
                    ProfileItemHeader(userId, selected, callbacks, data, onEdit, onDelete, 1),
                    composer,
                ),
                composer,
                48,
                6,
            )
            // The divider is drawn after the card inside the same replace group, so every row ends
            // with a 1 dp line whose color depends on selected.
            val dividerColor = if (selected) Palette.primaryDivider else Palette.secondaryDivider
            Divider(null, 1.dp, dividerColor, composer, 48, 1)
            composer.endReplaceGroup()
        }
    }
}
