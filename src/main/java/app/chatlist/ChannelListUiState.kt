/*
 * Holds the chat list screen state, which ConnectClientIfNeeded updates by copying it with
 * isChatClientInitialized set to true.
 */
package app.chatlist

import io.getstream.chat.android.models.Channel

data class ChannelListUiState(
    val channels: List<Channel> = emptyList(),
    val isNewChatDialogVisible: Boolean = false,
    val isChatClientInitialized: Boolean = false,
    val error: String? = null
)
