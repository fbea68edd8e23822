/*
 * Click handler for a message item that captures everything either outcome needs and chooses
 * between them only when invoked, based on the message's sync status.
 */
package app.chat.ui3

import Se.b_2
import c.j_2
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.SyncStatus

class MessageClickLambda(
    val message: Message,
    val onItemClick: Function6<j_2, Message, Int, Boolean, b_2, Boolean, Unit>,
    val mixedMediaPreviewLauncher: j_2,
    val index: Int,
    val isMine: Boolean,
    val streamCdnImageResizing: b_2,
    val showAsPreview: Boolean,
    val onLongItemClick: Function1<Message, Unit>,
) : Function0<Unit> {
    override fun invoke() {
    val message = message
    val onItemClick = onItemClick
    val mixedMediaPreviewLauncher = mixedMediaPreviewLauncher
    val index = index
    val isMine = isMine
    val streamCdnImageResizing = streamCdnImageResizing
    val showAsPreview = showAsPreview
    // Only synced messages open the preview; others fall back to the long-click action.
    if (message.syncStatus == SyncStatus.COMPLETED) {
        onItemClick(mixedMediaPreviewLauncher, message, index, isMine, streamCdnImageResizing, showAsPreview)
    } else {
        // Every status other than COMPLETED routes here. onLongItemClick receives only the
        // message, so index, isMine, the launcher and the preview options are dropped.
        onLongItemClick(message)
    }
}
}
