/*
 * If the API client is already connected and has a current user, this marks the chat list ready.
 * Otherwise it logs the fact and starts loading the user through UserRepository, passing a
 * CallbackRouter bound to the view model.
 */
package app.chatlist

import app.api.ApiClient
import app.chat3.UserRepository
import io.getstream.chat.android.models.ConnectionState.Connected
import logging.AppLog
import app.main.callbacks.CallbackRouter

class ConnectClientIfNeeded(private val viewModel: FriendListViewModel) {
    suspend fun run() {
        val isConnected: Boolean =
            if (viewModel.apiClient.clientState.connectionState.value is Connected) true else false

        val client: ApiClient =
            viewModel.apiClient

        if (isConnected && client.getCurrentUser() != null) {
            val copy = viewModel.uiStateFlow.value
                .copy(
                    isChatClientInitialized = true
                )
            // Writing the copied state is what allows ChatListScreen to render its content.
            viewModel._uiState.value = copy
        } else {
            AppLog.log("ChatClient not connected")
            UserRepository.loadUser(
                client,
                viewModel.storageRepository,
                CallbackRouter(
                    viewModel,
                    5
                )
            )
        }
    }


}
