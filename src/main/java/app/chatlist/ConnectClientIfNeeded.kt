package app.chatlist

import app.api.ApiClient
import app.chat3.UserRepository
import app.connection.Connected
import app.log.AppLog
import app.main.callbacks.CallbackRouter

class ConnectClientIfNeeded(private val viewModel: FriendListViewModel) {
    suspend fun run() {
        val isConnected: Boolean =
            if (viewModel.apiClient.chatClient.clientState.connectionState().status.value is Connected) true else false

        val client: ApiClient =
            viewModel.apiClient

        // Both a live connection and a current user are required; either missing falls through to
        // reloading the user.
        if (isConnected && client.currentUser() != null) {
            val copy = viewModel.uiStateFlow.value
                .copy(
                    isChatClientInitialized = true
                )
            // Only the initialized flag changes; the other state fields are carried over by copy.
            viewModel.mutableUiState.value = copy
        } else {
            AppLog.log("ChatClient not connected")
            // CallbackRouter with code 5 receives the outcome of loading the user.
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
