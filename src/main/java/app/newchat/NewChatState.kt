/*
 * UI state of the new-chat sheet: search results, a loading flag driving the Chat button, and an
 * optional error.
 */
package app.newchat

import io.getstream.chat.android.models.User

data class NewChatState(
    val users: List<User> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
