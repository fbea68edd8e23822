/*
 * Backs the chat list screen with a state flow of ChannelListUiState. Callers see only the
 * read-only uiStateFlow. The mutable flow and the dependencies stay internal, so helpers in this
 * package that are given the view model itself can read and update them.
 */
package app.chatlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.FriendListSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.api.ApiClient
import app.storage.StorageRepository

class FriendListViewModel(
    getAllFriendListUseCase: FriendListSource,
    storageRepository: StorageRepository,
    client: ApiClient
) : ViewModel() {
    internal val friendListUseCase = getAllFriendListUseCase
    internal val storageRepository: StorageRepository = storageRepository
    internal val apiClient: ApiClient = client
    internal val _uiState = MutableStateFlow(ChannelListUiState())
    val uiStateFlow: StateFlow<ChannelListUiState> = _uiState.asStateFlow()

    /**
     * Loading and client connection run as two separate coroutines in viewModelScope, so neither
     * waits for the other and both are cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            ChatListDataLoader(this@FriendListViewModel).load()
        }
        viewModelScope.launch {
            ConnectClientIfNeeded(this@FriendListViewModel).run()
        }
    }

    fun setRefreshing(refreshing: Boolean) {
        _uiState.value = uiStateFlow.value.copy(isNewChatDialogVisible = refreshing)
    }
}
