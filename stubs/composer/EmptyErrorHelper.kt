// Stand-in for the Stream chat Compose SDK's message composer controller (not served), under the
// name the app's chat/ui/state view model uses: the composer's input, selected attachments and
// mentions, the message actions in force (reply, edit), its mode (channel or thread), its voice
// recording session and audio controller, the scope its work runs in and its logger.
package composer

import app.audio.TaggedLogger
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.MessageAction
import model.MessageInput
import model.MessageMode
import model.NormalMode
import recording.AudioController

class EmptyErrorHelper(
    val client: ChatClient,
    val cid: String,
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) {
    val logger = TaggedLogger("Chat:MessageComposerController")

    val input = MutableStateFlow(MessageInput())
    val selectedAttachments = MutableStateFlow<List<Attachment>>(emptyList())
    val activeActions = MutableStateFlow<List<MessageAction>>(emptyList())
    val messageMode = MutableStateFlow<MessageMode>(NormalMode)
    val selectedMentions = mutableSetOf<User>()

    /** The composer's whole state: the input and the selected attachments. */
    val state: StateFlow<MessageInput> get() = input

    val recordingSession = RecordingSession()
    val audioController = AudioController()

    /** How many times the selected attachments changed. */
    var attachmentChanges = 0
        private set

    fun activeAction(): MessageAction? = activeActions.value.lastOrNull()

    /** The action in force (reply, edit), as the send callback reads it. */
    val activeAction: MessageAction? get() = activeAction()

    /** The composer's input, as the send callback names it. */
    val messageInput: MutableStateFlow<MessageInput> get() = input
    val messageMentions: MutableSet<User> get() = selectedMentions
    val mentionSuggestionUsernames = MutableStateFlow<List<String>>(emptyList())
    val mentionSuggestionStartIndexes = MutableStateFlow<List<Int>>(emptyList())
    /** In a thread: whether the reply also goes to the channel. */
    val alsoSendToChannel = MutableStateFlow(false)

    fun setMessageText(text: String, source: model.InputSource) = setInput(text, source)

    /** Leaves reply and edit, and a thread back to the channel. */
    fun dismissMessageActions() {
        activeActions.value = emptyList()
    }

    /** The thread's parent message id in thread mode, else null. */
    fun parentMessageId(): String? = (messageMode.value as? model.ThreadMode)?.parentMessage?.id

    fun setInput(text: String, source: model.InputSource) {
        input.value = MessageInput(text, source)
    }

    fun onAttachmentsChanged() {
        attachmentChanges++
    }

    /** The voice recording session: its scope, whether it runs, and what its stop does. */
    class RecordingSession {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        var started = false
        var onStop: () -> Unit = {}
    }
}

/** Whether the giphy action is among the active actions (the composer's loading of a giphy). */
class LoadingAdapter(val activeActions: StateFlow<List<MessageAction>>)
