/*
 * Emits an open-chat event only when a channel id is present.
 */
package app.newchat

internal suspend fun sendQuery(
    search: String?,
    viewModel: MessagingViewModel
) {
    search?.let {
        viewModel.emitValue(
            OpenChatScreen(it)
        )
    }
}
