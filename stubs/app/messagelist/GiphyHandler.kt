// Stand-in for the Stream chat Compose SDK's message list controller (not served), under the name
// the app's collectors and the message list's actions use: the channel [cid] it shows (loaded again
// on every event of the chat service), the list's state and the last message it announced, the
// message whose options or reactions are open, the open thread, the actions waiting for the user's
// confirmation (delete, flag), and the chat API its actions go through.
package app.messagelist

import android.content.ClipboardManager
import android.content.Context
import app.audio.TaggedLogger
import app.messagelist.state.MessageListState
import app.messagelist.state.NewMessageState
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatService
import io.getstream.chat.android.client.getReplies
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import model.Delete
import model.Flag
import model.MessageAction

class GiphyHandler(val cid: String = "", private val client: ChatClient? = null) {
    val messageListState = MutableStateFlow(MessageListState())
    var lastLoadedMessage: Message? = null

    /** A message at the end that was not announced yet is new: the connected user's own, or another's. */
    fun newMessageState(lastMessage: Message?, lastLoadedMessage: Message?): NewMessageState? {
        if (lastMessage == null || lastMessage.id == lastLoadedMessage?.id) return null
        val me = if (ChatClient.isInitialized) ChatClient.instance().getCurrentUser()?.id else null
        return if (lastMessage.user.id == me) NewMessageState.MyOwn else NewMessageState.Other
    }

    val chatApi: ChatClient get() = client ?: ChatClient.instance()
    val logger = TaggedLogger("Chat:MessageListController")
    val messageLimit = 30
    val enforceUniqueReactions = true

    /** The channel as last loaded, with its members and messages. */
    val channel = MutableStateFlow<Channel?>(null)
    /** The message whose options are open, and the one whose reactions' users are shown. */
    val selectedMessage = MutableStateFlow<Message?>(null)
    val reactionsMessage = MutableStateFlow<Message?>(null)
    /** The thread open over the list (its parent message) and its replies. */
    val threadParent = MutableStateFlow<Message?>(null)
    val threadReplies = MutableStateFlow<List<Message>>(emptyList())
    /** Delete and flag wait here for the user's confirmation. */
    val pendingActions = MutableStateFlow<Set<MessageAction>>(emptySet())
    /** The message the list was asked to bring into view. */
    val focusedMessageId = MutableStateFlow<String?>(null)
    /** The last action's error, shown to the user. */
    val error = MutableStateFlow<String?>(null)
    /** The capabilities the connected user has in the channel. */
    val channelData = ChannelData()
    var clipboardHandler = ClipboardHandler(null, chatApi)
    var lastSeenMessageId: String? = null

    /** Loads the channel now and again on each event of the chat service, in [scope]. */
    fun start(scope: CoroutineScope, context: Context) {
        clipboardHandler = ClipboardHandler(context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager, chatApi)
        scope.launch { ChatService.changes.collect { reload() } }
        // The channel shows with the messages that failed to go out, as the SDK's offline state keeps them.
        scope.launch {
            combine(loaded, chatApi.failedMessages) { loaded, failed -> loaded?.copy(messages = loaded.messages + failed.filter { it.cid == cid }) }
                .collect { channel.value = it }
        }
    }

    private val loaded = MutableStateFlow<Channel?>(null)

    fun reload() {
        chatApi.channel(cid).watch().enqueue { result ->
            result.onSuccess { loaded ->
                this.loaded.value = loaded
                threadParent.value?.let { parent -> loadReplies(parent) }
            }
        }
    }

    fun removeOverlay() {
        selectedMessage.value = null
        reactionsMessage.value = null
    }

    fun selectMessage(selection: chat.ui.state.MessageOptionsSelection) {
        selectedMessage.value = selection.message
    }

    fun openThread(message: Message, limit: Int) {
        threadParent.value = message
        loadReplies(message, limit)
    }

    fun closeThread() {
        threadParent.value = null
        threadReplies.value = emptyList()
    }

    private fun loadReplies(parent: Message, limit: Int = messageLimit) {
        chatApi.api.getReplies(limit, parent.id).enqueue { result -> result.onSuccess { threadReplies.value = it } }
    }

    /** As the list does when its last message shows: the channel is marked read, once per last message. */
    fun markLastMessageRead() {
        val last = channel.value?.messages?.lastOrNull { it.parentId == null } ?: return
        if (last.id == lastSeenMessageId) return
        lastSeenMessageId = last.id
        if ((channel.value?.unreadCount ?: 0) > 0) chatApi.channel(cid).markRead().enqueue()
    }

    /** The user confirmed a pending delete or flag. */
    fun confirmPendingAction(action: MessageAction) {
        pendingActions.value = pendingActions.value - action
        val call = when (action) {
            is Delete -> chatApi.deleteMessage(action.message.id)
            is Flag -> chatApi.flagMessage(action.message.id)
            else -> return
        }
        call.enqueue { result -> if (result is io.getstream.result.Result.Failure) onError(if (action is Delete) "deleteMessage" else "flagMessage", result.value) }
    }

    fun dismissPendingAction(action: MessageAction) {
        pendingActions.value = pendingActions.value - action
    }

    fun onError(action: String, error: io.getstream.result.Error) {
        logging.StreamLog.log("[$action] failed: ${error.message}")
        this.error.value = error.message
    }

    class ChannelData {
        /**
         * A fixed set, whatever the user or channel; in the SDK the own capabilities come with the
         * channel data from the server.
         */
        val ownCapabilities = MutableStateFlow(setOf("send-message", "send-reaction", "pin-message", "flag-message", "mute-channel", "read-events"))
    }

    /** What copying a message needs: the clipboard, and whether translations are copied instead. */
    class ClipboardHandler(private val manager: ClipboardManager?, private val client: ChatClient) {
        val autoTranslationEnabled = false
        val currentUserProvider: () -> User? = { client.getCurrentUser() }
        val clipboardManager: ClipboardManager get() = manager ?: error("no clipboard before the list starts")
    }
}
