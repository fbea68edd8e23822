package app.chat.messages

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult
import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResultType
import chat.ui.state.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction

/**
 * Message list callbacks that forward to the [MessageListViewModel].
 *
 * @property viewModel The MessageListViewModel.
 * @property onMessageApproved Forwards the message to the view model.
 * @property onMessageNotApproved Forwards the message to the view model.
 * @property onMessageLongPress Opens the thread of a message.
 * @property onReplyClick Scrolls to the message of a media gallery result shown in chat.
 * @property onMessageImageClick Updates the last seen message.
 * @property onCancelButtonTap Forwards the message to the view model.
 * @property onSendImageButtonTap Performs a giphy action.
 * @property onLoadMore Loads newer messages when the end of the list is reached.
 * @property onClosePoll Closes a poll.
 * @property onQuotedMessageClick Scrolls to a quoted message.
 * @property onScrollToBottom Scrolls to the newest messages.
 */
class ChannelEventHandler(
    private val viewModel: MessageListViewModel,
) {
    /**
     * Each handler is a property created once per instance, so callers receive the same lambda
     * object on every read.
     */
    val onMessageApproved: (Message) -> Unit = {
        viewModel.j(it)
    }
    /**
     * Approved and not approved messages both go to j with no extra flag.
     */
    val onMessageNotApproved: (Message) -> Unit = { viewModel.j(it) }
    val onMessageLongPress: (Message) -> Unit = viewModel::openMessageThread

    /**
     * A null result or any result type other than SHOW_IN_CHAT does nothing.
     */
    val onReplyClick: (MediaGalleryPreviewResult?) -> Unit = { itemState ->
        if (itemState?.resultType == MediaGalleryPreviewResultType.SHOW_IN_CHAT) {
            // The parent id is passed along so a message inside a thread can be located.
            viewModel.scrollToMessage(itemState.messageId, itemState.parentMessageId)
        }
    }

    /**
     * Opening an image only updates the last seen message here.
     */
    val onMessageImageClick: (Message) -> Unit = { message ->
        val listViewModel = viewModel
        // This is used to update the last seen message
        listViewModel.updateLastSeenMessage(message)
    }
    val onCancelButtonTap: (Message) -> Unit = { message ->
        viewModel.i(message)
    }
    val onSendImageButtonTap: (e: GiphyAction) -> Unit = { e ->
        val listViewModel = viewModel
        listViewModel.performGiphyAction(e)
    }
    /**
     * The id is handed straight to the view model as the message at the bottom end of the list.
     */
    val onLoadMore: (String) -> Unit = { messageId ->
        val listViewModel = viewModel
        listViewModel.onBottomEndRegionReached(messageId)
    }
    val onClosePoll: (String) -> Unit = { pollId ->
        val feedViewModel = viewModel
        feedViewModel.closePoll(pollId)
    }
    val onQuotedMessageClick: (Message) -> Unit = { message ->
        viewModel.scrollToMessage(message.id, message.parentId)
    }
    /**
     * The caller's callback is forwarded unchanged as the scrollToBottom argument.
     */
    val onScrollToBottom: (() -> Unit) -> Unit = { callback ->
        viewModel.scrollToBottom(scrollToBottom = callback)
    }
}
