// Stands for: the Stream chat SDK's state of a channel's message list (not served): loading, no
// messages while offline, or the messages.
package io.getstream.chat.android.models

sealed class MessagesState {
    object Loading : MessagesState()

    object OfflineNoResults : MessagesState()

    data class Result(val messages: List<Message>) : MessagesState()
}
