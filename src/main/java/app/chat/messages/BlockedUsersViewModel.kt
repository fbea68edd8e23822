package app.chat.messages

import androidx.lifecycle.viewModelScope
import app.chat3.UserRepository
import chatclient.ApiClient
import chatlist.chatListNeedsRefresh
import connection.ConnectionState
import app.blockedusers.BlockedUserListResponseDto
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import result.Result
import app.storage.StorageRepository
import app.store.BaseStore
import app.user.BlockUnblockUserUseCase
import app.user.BlockUserByIdUseCase
import app.user.BlockUserUseCase
import app.continuations.UserDataRepository

/**
 * Keeps the blocked-user list, the loading flag and chat client readiness in one screen state.
 */
class BlockedUsersViewModel(
    val getBlockedUserUseCase: BlockUserUseCase,
    val blockUserUseCase: BlockUnblockUserUseCase,
    val unblockUserUseCase: BlockUserByIdUseCase,
    val storageRepository: StorageRepository,
    val client: ApiClient,
    val userStorage: UserDataRepository,
) : BaseStore<MessageScreenState, BlockedUsersIntent>(MessageScreenState()) {

    init {
        // The flow keeps updating blockedUsers after the first load; a failure only clears the
        // loading flag.
        launch {
            getBlockedUserUseCase.getBlockUserFlow()
                .onStart {
                    reduceState { it.copy(isLoading = true) }
                }
                .catch { e ->
                    reduceState { it.copy(isLoading = false) }
                }
                .collect { blockedUsers ->
                    reduceState { it.copy(blockedUsers = blockedUsers, isLoading = false) }
                }

        }

        // The screen is marked ready only when the client is connected and has a current user;
        // otherwise the user is loaded first.
        viewModelScope.launch {
            val isConnected =
                client.clientState.connection.state().connectionState.value is ConnectionState.Connected
            if (isConnected && client.getCurrentUser() != null) {
                reduceState { it.copy(isChatClientInitialized = true) }
            } else {
                // Connects the chat client first and marks it ready afterwards
                Logger.log("ChatClient not connected")
                // The callback starts a new coroutine because reduceState has to run inside one.
                UserRepository.loadUser(client, storageRepository, onResult = {
                    this@BlockedUsersViewModel.launch {
                        reduceState { it.copy(isChatClientInitialized = true) }
                    }
                })
            }
        }
    }

    override fun handleIntent(intent: BlockedUsersIntent) {
        launch {
            // Clears any earlier error so it doesn't stay up while a new request runs.
            reduceState { it.copy(errorMessage = null) }
            when (intent) {
                is BlockUserIntent -> {
                    this@BlockedUsersViewModel.launch {
                        blockUserUseCase.blockUser(intent.userId)
                            .onStart { }
                            .catch { }
                            .collect { result ->
                                when (result) {
                                    is Result.Failure -> Unit
                                    is Result.Success<*> -> {
                                        // The success value wraps a second Result, so its data is
                                        // unwrapped twice before the cast.
                                        val response =
                                            (result.data as Result.Success<*>).data as BlockedUserListResponseDto
                                        if (response.success == true) {
                                            userStorage.addBlockedUser(intent.userId)
                                            // Tells the chat list to reload so it leaves out the
                                            // newly blocked user.
                                            chatListNeedsRefresh = true
                                            sendAction(OpenChatListScreen)
                                        }
                                    }
                                }
                            }
                    }
                }

                is UnblockUserIntent -> {
                    this@BlockedUsersViewModel.launch {
                        // The use case's method is named blockUser, but this branch handles
                        // unblocking.
                        unblockUserUseCase.blockUser(intent.userId)
                            .onStart {
                                reduceState { it.copy(isLoading = true) }
                            }
                            .catch { e ->
                                reduceState { it.copy(isLoading = false, errorMessage = e.message) }
                            }
                            .collect { result ->
                                when (result) {
                                    is Result.Failure -> reduceState { it.copy(errorMessage = result.message) }
                                    is Result.Success<*> -> {
                                        val response =
                                            (result.data as Result.Success<*>).data as BlockedUserListResponseDto
                                        // Local storage is updated only when the server reports
                                        // success, yet the user is removed from the list on screen
                                        // either way.
                                        if (response.success == true) {
                                            userStorage.removeBlockedUser(intent.userId)
                                        }
                                        // A list that hasn't loaded yet counts as empty, so
                                        // removal does nothing and the state becomes an empty
                                        // list.
                                        val blockedUsers = (state.value.blockedUsers ?: emptyList()).toMutableList()
                                        val unblocked = blockedUsers.firstOrNull { it.user.id == intent.userId }
                                        if (unblocked != null) {
                                            blockedUsers.remove(unblocked)
                                        }
                                        reduceState { it.copy(blockedUsers = blockedUsers) }
                                    }
                                }
                            }
                    }
                }
            }
        }

    }
}
