// Stand-in for the Stream chat Compose SDK's message list state (not served), under the package the
// app's collectors use: the list's items and whether a new message arrived at its end.
package app.messagelist.state

import io.getstream.chat.android.models.Message

sealed class NewMessageState {
    object MyOwn : NewMessageState()

    object Other : NewMessageState()
}

/** An item of the message list (a message, a separator and the like). */
abstract class MessageListItem

/** A message among the list's items (the other items are separators and the like). */
data class MessageListItemMessage(val message: Message) : MessageListItem()

/**
 * Stream's state has more fields (loading, end of list); this stub keeps two.
 */
data class MessageListState(
    val messageItems: List<Any> = emptyList(),
    val newMessageState: NewMessageState? = null,
)

/** The list's items, under the name the app's merged lambdas read them by. */
val MessageListState.items: List<Any> get() = messageItems
