// Stand-in for the Stream chat Compose SDK's composer state types (not served), under the package
// the app's chat/ui/state view models use: the actions a message can be under (reply, edit, thread
// reply), the composer's input with where it came from, and the composer's mode.
package model

import io.getstream.chat.android.models.Message

sealed class MessageAction {
    abstract val message: Message
}

data class Reply(override val message: Message) : MessageAction()

data class Edit(override val message: Message) : MessageAction()

data class ThreadReply(override val message: Message) : MessageAction()

/** The message list's actions on a message: resend, copy, delete, flag, pin, mark unread, mute its sender, react. */
data class Resend(override val message: Message) : MessageAction()

data class Copy(override val message: Message) : MessageAction()

data class Delete(override val message: Message) : MessageAction()

data class Flag(override val message: Message) : MessageAction()

data class Pin(override val message: Message) : MessageAction()

data class MarkAsUnread(override val message: Message) : MessageAction()

data class MuteUser(override val message: Message) : MessageAction()

data class React(val reaction: io.getstream.chat.android.models.Reaction, override val message: Message) : MessageAction()

/** Where an input's text came from. */
sealed class InputSource

object TypedInput : InputSource()

object ExternalInput : InputSource()

/** Text the composer set on picking a command or a mention. */
object CommandSelected : InputSource()

object MentionSelected : InputSource()

data class MessageInput(val text: String = "", val source: InputSource = TypedInput)

/** The composer writes to the channel, or into a thread under [parentMessage]. */
sealed class MessageMode

object NormalMode : MessageMode()

data class ThreadMode(val parentMessage: Message) : MessageMode()
