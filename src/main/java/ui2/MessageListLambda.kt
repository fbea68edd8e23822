/*
 * Holds all arguments of one message list item call so that call can be re-run. Invoke passes the
 * stored values to MessageListKt.messageListItem in field order, with the composer it is given and
 * the stored flags.
 */
package ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.messages.MessageActionBase
import app.chat.messages.MessageListItemMessage
import app.messagelist.MessageListKt

/**
 * The changed argument of invoke is never read; only changedFlags and defaultFlags, fixed at
 * construction, reach the item.
 */
class MessageListLambda(
    val messageItem: MessageListItemMessage,
    val modifier: Modifier,
    val maxWidth: Float,
    val onAction: () -> Unit,
    val onLongItemClick: (MessageListItemMessage) -> Unit,
    val reactionsState: MessageActionBase,
    val avatarContent: Function3<*, *, *, *>,
    val onOpenLink: (Any?) -> Unit,
    val onRetry: (Any?) -> Unit,
    val onSwipe: (Any?) -> Unit,
    val onDeleteClick: (Any?) -> Unit,
    val readStatusContent: Function3<*, *, *, *>,
    val bubbleContent: Function4<*, *, *, *, *>,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    // Restarts the message item with the captured arguments and flags.
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 on changedFlags means the restarted item always gets that bit on, whatever
        // flags were captured.
        MessageListKt.messageListItem(
            messageItem, modifier, maxWidth, onAction, onLongItemClick, reactionsState, avatarContent,
            onOpenLink, onRetry, onSwipe, onDeleteClick, readStatusContent, bubbleContent,
            composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(defaultFlags)
        )
    }
}
