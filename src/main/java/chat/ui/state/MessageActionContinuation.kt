package chat.ui.state

import android.content.ClipData
import callbacks.ResultCallback
import calls.doOnResult
import calls.doOnStart
import calls.subscribeResult
import client.MarkUnreadOnResult
import client.MarkUnreadOnStart
import handlers.CallResultHandler
import handlers.ReactionResultHandler
import ids.cidToTypeAndId
import kotlinx.coroutines.CoroutineScope
import lambdas.IndexedCallback
import model.Copy
import model.Delete
import model.Flag
import model.MarkAsUnread
import model.MessageAction
import model.MuteUser
import model.Pin
import model.React
import model.Resend
import model.ThreadReply

/**
 * Performs [action] on its message through the handler's chat API.
 */
final class MessageActionContinuation(
    private val viewModel: MessageListViewModel,
    private val action: MessageAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val handler = viewModel.giphyHandler
        // The overlay is closed before any action runs, including those that only queue or do
        // nothing.
        handler.removeOverlay()
        val chatApi = handler.chatApi
        when (action) {
            is Resend -> {
                val message = action.message
                val (channelType, channelId) = cidToTypeAndId(message.cid)
                // Resending sends the same message again in its own channel, split from its cid.
                subscribeResult(
                    chatApi.sendMessage(channelType, channelId, message, false),
                    CallResultHandler(handler, 2)
                )
            }

            is ThreadReply -> handler.openThread(action.message, handler.messageLimit)

            is Delete, is Flag -> {
                // Kept pending until the user confirms.
                val pendingActions = handler.pendingActions
                pendingActions.value = pendingActions.value + action
            }

            is MuteUser -> {
                val userId = action.message.user.id
                subscribeResult(chatApi.api.muteUser(userId), CallResultHandler(handler, 3))
            }

            is Copy -> {
                val message = action.message
                val clipboardHandler = handler.clipboardHandler
                // A translation is copied only with auto translation on and a current user with a
                // language; an empty translation falls back to the original text.
                val text = if (clipboardHandler.autoTranslationEnabled) {
                    val user = clipboardHandler.currentUserProvider()
                    if (user != null) {
                        val language = user.language
                        if (language != null) {
                            message.getTranslation(language).ifEmpty { message.text }
                        } else {
                            message.text
                        }
                    } else {
                        message.text
                    }
                } else {
                    message.text
                }
                clipboardHandler.clipboardManager.setPrimaryClip(ClipData.newPlainText("message", text))
            }

            is React -> {
                val cid = handler.cid
                val reaction = action.reaction
                val message = action.message
                // An existing own reaction of the same type is removed, otherwise the reaction is sent.
                if (message.ownReactions.any { it.type == reaction.type }) {
                    subscribeResult(
                        chatApi.deleteReaction(message.id, reaction.type, cid),
                        ReactionResultHandler(handler, reaction, 0)
                    )
                } else {
                    subscribeResult(
                        chatApi.sendReaction(reaction, handler.enforceUniqueReactions, cid),
                        ReactionResultHandler(handler, reaction, 1)
                    )
                }
            }

            is Pin -> {
                val message = action.message
                // Pinning toggles: a pinned message is unpinned, otherwise it is pinned with no
                // expiry.
                if (message.pinned) {
                    val logger = handler.logger
                    if (logger.validator.isLoggable(2, logger.tag)) {
                        val text = "[unpinMessage] message.id: ${message.id}, message.text: ${message.text}"
                        logger.delegate.log(2, logger.tag, text, null)
                    }
                    val clientLogger = chatApi.logger
                    if (clientLogger.validator.isLoggable(2, clientLogger.tag)) {
                        val text = "[unpinMessage] message: Message(text=${message.text}, id=${message.id})"
                        clientLogger.delegate.log(2, clientLogger.tag, text, null)
                    }
                    subscribeResult(
                        chatApi.updatePartial(message.id, mapOf("pinned" to false)),
                        CallResultHandler(handler, 1)
                    )
                } else {
                    val logger = handler.logger
                    if (logger.validator.isLoggable(2, logger.tag)) {
                        val text = "[pinMessage] message.id: ${message.id}, message.text: ${message.text}, expiresAt: null"
                        logger.delegate.log(2, logger.tag, text, null)
                    }
                    val clientLogger = chatApi.logger
                    if (clientLogger.validator.isLoggable(2, clientLogger.tag)) {
                        val text = "[pinMessage] message: Message(id=${message.id}, text=${message.text}), expirationDate: null"
                        clientLogger.delegate.log(2, clientLogger.tag, text, null)
                    }
                    val set = LinkedHashMap<String, Any>()
                    set["pinned"] = true
                    subscribeResult(chatApi.updatePartial(message.id, set), CallResultHandler(handler, 0))
                }
            }

            is MarkAsUnread -> {
                val message = action.message
                val onSuccess = IndexedCallback(29)
                val (channelType, channelId) = cidToTypeAndId(handler.cid)
                val messageId = message.id
                val call = chatApi.api.markUnread(channelType, channelId, messageId)
                val userScope = chatApi.userScope
                // Local unread state is updated on start and again on the result, so the screen
                // reacts before the server answers.
                doOnResult(
                    doOnStart(
                        call,
                        userScope,
                        MarkUnreadOnStart(chatApi, channelType, channelId, messageId, null, 1)
                    ),
                    userScope,
                    MarkUnreadOnResult(chatApi, channelType, channelId, messageId, null)
                ).enqueue(ResultCallback(onSuccess, 3, handler))
            }

            else -> {}
        }
    }

}
