/*
 * Immutable screen state. blockedUsers stays null until the first list emission arrives.
 */
package app.chat.messages

import blockeduser.BlockedUser

data class MessageScreenState(
    val blockedUsers: List<BlockedUser>? = null,
    val isLoading: Boolean = false,
    val isChatClientInitialized: Boolean = false,
    val errorMessage: String? = null,
)
