/*
 * Runs one of three message-list operations on the view model's handler, picked by variant: scroll
 * to the bottom, load older messages, or clear the new-message state. Loading older messages
 * branches on the list mode. A normal channel list starts an older-messages task in a client
 * scope, while a thread list fetches more replies through the API with start and result hooks, a
 * plugin precondition and a shared call. Each log line is written only when the logger reports its
 * level loggable for the tag. The thread path marks itself loading before the request, and the
 * result goes to a ControllerCallback built from the handler.
 */
package app.chat.messages

import chat.client.RepliesMoreIdentifier
import chat.client.RepliesMorePrecondition
import chat.client.RepliesMoreResultTask
import chat.client.RepliesMoreStartTask
import chat.client.call.SuspendApiCall
import chat.client.call.doOnResult
import chat.client.call.doOnStart
import chat.client.call.share
import chat.log.ChatLog
import chat.state.LoadOlderMessagesTask
import chat.state.ScopeSelector
import chat.ui.state.ControllerCallback
import chat.ui.state.ListMode
import chat.ui.state.MessageListViewModel
import io.getstream.chat.android.models.ConnectionState

public class MessageListLoadAction(private val viewModel: MessageListViewModel, private val variant: Int) :
    Function0<Unit> {
    public override fun invoke() {
        when (variant) {
            0 -> {
                viewModel.handler.scrollToBottom()
            }
            1 -> {
                val handler = viewModel.handler
                val messageLimit = handler.messageLimit
                val logger = handler.logger
                // The check comes first so the log message is only built when the level is
                // loggable for this tag.
                if (logger.validator.isLoggable(2, logger.tag)) {
                    logger.delegate.log(2, logger.tag, "[loadOlderMessages] messageLimit: $messageLimit", null)
                }
                // Nothing is loaded while the client is offline
                if (handler.clientState.connectionState.value != ConnectionState.Offline) {
                    when (val mode = handler.listMode.value) {
                        is ListMode.Normal -> {
                            // This is skipped while an older-messages load is already running; a
                            // null channel state counts as not loading, so the task is still
                            // enqueued.
                            if (handler.channelState.value?.loadingOlderMessages?.value != true) {
                                val chatClient = handler.chatClient
                                val cid = handler.cid
                                if (ChatLog.validator.isLoggable(2, "Chat:Client-StatePlugin")) {
                                    ChatLog.delegate.log(2, "Chat:Client-StatePlugin",
                                            "[loadOlderMessages] cid: $cid, messageLimit: $messageLimit", null)
                                }
                                // The task gets the limit, a null second argument, the cid and the
                                // client, and is enqueued without a callback here.
                                SuspendApiCall(chatClient.resolveScope(ScopeSelector(1)),
                                        LoadOlderMessagesTask(messageLimit, null, cid, chatClient)).enqueue()
                            }
                        }
                        is ListMode.Thread -> {
                            val threadMessageLimit = handler.messageLimit
                            val threadListState = handler.threadListState
                            // All three guards must pass: older replies remain, no load is
                            // running, and loading is not blocked.
                            if (!threadListState.value.endOfOlderMessagesReached
                                    && !threadListState.value.isLoadingOlderMessages && !handler.loadingBlocked) {
                                // Nothing is requested until the thread has an oldest message, so
                                // an empty thread state sends no call.
                                if (mode.threadState?.oldestInThread?.value != null) {
                                    // The flag is set before the request so a second invoke during
                                    // it is stopped by the check above; copy keeps the other
                                    // fields of the list state unchanged.
                                    threadListState.value = threadListState.value.copy(isLoadingOlderMessages = true)
                                    val parentMessage = mode.parentMessage
                                    val messageId = parentMessage.id
                                    // Older replies are requested before the oldest loaded one, or the parent itself
                                    val firstId = mode.threadState.oldestInThread.value?.id ?: parentMessage.id
                                    val chatClient = handler.chatClient
                                    val clientLogger = chatClient.logger()
                                    if (clientLogger.validator.isLoggable(2, clientLogger.tag)) {
                                        clientLogger.delegate.log(2, clientLogger.tag,
                                                "[getRepliesMore] messageId: $messageId, firstId: $firstId, limit: $threadMessageLimit",
                                                null)
                                    }
                                    // Example: with limit 30, parent p and oldest loaded reply r,
                                    // this asks for up to 30 replies of p from before r.
                                    val call = chatClient.api.getRepliesMore(threadMessageLimit, messageId, firstId)
                                    val scope = chatClient.userScope
                                    // The wrapped call runs the start and result tasks in the user
                                    // scope and checks the precondition against the client
                                    // plugins; share keys the call by message id, first id and
                                    // limit.
                                    chatClient.withPrecondition(
                                            call.doOnStart(scope,
                                                    RepliesMoreStartTask(chatClient, messageId, firstId, threadMessageLimit, null))
                                                .doOnResult(scope,
                                                    RepliesMoreResultTask(chatClient, messageId, firstId, threadMessageLimit, null)),
                                            chatClient.plugins, RepliesMorePrecondition(null, messageId))
                                        .share(scope, RepliesMoreIdentifier(messageId, firstId, threadMessageLimit))
                                        .enqueue(ControllerCallback(handler, 11))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val handler = viewModel.handler
                val logger = handler.logger
                val validator = logger.validator
                val tag = logger.tag
                if (validator.isLoggable(2, tag)) {
                    logger.delegate.log(2, tag, "[clearNewMessageState] no args", null)
                }
                // With no new messages neither state is touched.
                if (handler.unreadState().hasNewMessages) {
                    val threadListState = handler.threadListState
                    // The thread state is written directly, while the channel state goes through
                    // setMessageListState; both get newMessageState null and a count of 0.
                    threadListState.value = threadListState.value.copy(newMessageState = null, newMessageCount = 0)
                    handler.setMessageListState(
                            handler.messageListState.value.copy(newMessageState = null, newMessageCount = 0))
                }
            }
        }
    }
}
