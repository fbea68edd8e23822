package app.chat

import io.getstream.chat.android.models.Message

/** Which chat messages the lists show. */
object MessageFilters {
    /** A message stays visible until it is deleted. */
    fun isVisible(message: Message): Boolean = message.deletedAt == null
}
