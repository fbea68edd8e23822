/*
 * Draws one row of a lazy list of reactions: the element at the given index becomes a full-width
 * ReactionBadge followed by a Divider. The same two callbacks feed both the click action and the
 * remembered slot content. The boolean flag drives both the slot and the divider color.
 */
package app.chat.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.action.PostActionsState
import app.friendactions.FriendActionSlot
import app.friendactions.FriendClickAction
import app.reactions.Reaction2
import app.shared.ui.DividerKt
import app.shared.util.ReactionBadgeKt
import app.ui.theme.ColorPalette
import composables.ComposableLambdas
import kotlin.jvm.internal.Lambda

public final class LazyItemContent(
    @JvmField val certificate: List<*>,
    @JvmField val onImageTap: Boolean,
    @JvmField val onImageLongPress: (Any?) -> Any?,
    @JvmField val onTextTap: (Any?) -> Any?,
    @JvmField val statusState: PostActionsState
) : Lambda<Any?>(4), (LazyItemScope, Int, Composer, Int) -> Any? {
    public override operator fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ): Any? {
        // Record which of the scope and index arguments changed, unless the caller already did.
        val dirty: Int = if ((changed and 6) == 0) {
            (if (composer.changed(itemsIndexed)) 4 else 2) or changed
        } else {
            changed
        }
        // This applies the same check to the index: 16 marks it unchanged and 32 changed, unless
        // the caller already set bits 0x30.
        val dirtyIndex: Int = if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
        // The row skips only when the masked bits equal 146, which needs the unchanged marks 2 for
        // the scope and 16 for the index. A changed argument sets 4 or 32 instead, so the row is
        // drawn again.
        if ((dirtyIndex and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The index is not bounds-checked here. It must lie within certificate, and the
            // element must be a Reaction2, or this throws.
            val friend: Reaction2 = this.certificate[index] as Reaction2
            composer.startReplaceGroup(704416731)
            // Null fields become empty strings, so the badge and the slot always receive non-null
            // text.
            val friendStatus: String = friend.friendStatus ?: ""
            val username: String = friend.username ?: ""
            val fullName: String = friend.fullName ?: ""
            val imageUrl: String = friend.imageUrl ?: ""
            val reaction: String = friend.reaction ?: ""
            val longPress = this.onImageLongPress
            val textTap = this.onTextTap
            ReactionBadgeKt.ReactionBadge(
                username,
                androidx.compose.foundation.layout.c_2.f(Modifier, 1.0f),
                fullName,
                imageUrl,
                reaction,
                0.0f,
                0.0f,
                null,
                null,
                FriendClickAction(friend, longPress, textTap, 4),
                ComposableLambdas.remember(
                    -686543968,
                    composer,
                    FriendActionSlot(friendStatus, onImageTap, statusState, friend, longPress, textTap, 2)
                ),
                composer,
                48,
                6
            )
            // The divider is highlight-colored when the flag is true and subtle otherwise.
            val layer: Long = if (onImageTap) ColorPalette.highlight else ColorPalette.subtle
            DividerKt.Divider(null, 1, layer, composer, 48, 1)
            composer.endReplaceGroup()
        }
        return Unit
    }
}
