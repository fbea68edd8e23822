/*
 * Store for the blocked-users screen. On creation it streams the blocked-user list into
 * MessageScreenState and, in a separate coroutine, marks the chat client ready once a connected
 * client has a current user. Each intent clears errorMessage and then collects its use-case flow
 * in its own coroutine. A successful block updates local storage, flags the chat list for refresh
 * and emits OpenChatListScreen. An unblock prunes the in-memory list.
 */
package app.chat.messages

import androidx.lifecycle.viewModelScope
import app.chat3.UserRepository
import app.api.ApiClient
import chatlist.chatListNeedsRefresh
import io.getstream.chat.android.models.ConnectionState
import app.blockedusers.BlockedUserListResponseDto
import blockeduser.BlockedUser
import app.errors.ServerError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.AppLog as Logger
import result.Err
import result.Ok
import app.storage.StorageRepository
import app.store.BaseStore
import app.user.BlockUnblockUserUseCase
import app.user.BlockUserByIdUseCase
import app.user.BlockUserUseCase
import app.continuations.UserDataRepository

/**
 * Blocking and unblocking both call a method named blockUser, each on its own use case.
 * storageRepository and client feed UserRepository.loadUser.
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
        launch {
            // isLoading is set on start and cleared on each emission or on failure. An emission
            // that is not an Ok carrying a BlockedUserListResponseDto becomes an empty list, not
            // null.
            getBlockedUserUseCase.getBlockUserFlow()
                .onStart {
                    reduceState { it.copy(isLoading = true) }
                }
                .catch { e ->
                    reduceState { it.copy(isLoading = false) }
                }
                .collect { blockedUsers ->
                    reduceState { it.copy(blockedUsers = ((blockedUsers as? Ok<*>)?.value as? BlockedUserListResponseDto)?.blockedUsers.orEmpty().map { BlockedUser(it) }, isLoading = false) }
                }

        }

        viewModelScope.launch {
            val isConnected =
                client.clientState.connectionState.value is ConnectionState.Connected
            // Both a Connected state and a non-null current user are required; if either is
            // missing, control goes through loadUser.
            if (isConnected && client.getCurrentUser() != null) {
                reduceState { it.copy(isChatClientInitialized = true) }
            } else {
                // Connects the chat client first and marks it ready afterwards
                Logger.log("ChatClient not connected")
                // The callback sets the flag without inspecting any result, so readiness depends
                // only on onResult being called.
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
            // Clears the earlier error first, so an old message does not stay visible during the
            // new request.
            reduceState { it.copy(errorMessage = null) }
            when (intent) {
                is BlockUserIntent -> {
                    // Each intent starts its own collector, so repeated intents run at the same
                    // time rather than one after another.
                    this@BlockedUsersViewModel.launch {
                        // Err results and exceptions are ignored here. Only an Ok whose success is
                        // exactly true has any effect, so a null success counts as failure.
                        blockUserUseCase.blockUser(intent.userId)
                            .onStart { }
                            .catch { }
                            .collect { result ->
                                when (result) {
                                    is Err<*> -> Unit
                                    is Ok<*> -> {
                                        val response =
                                            result.value as BlockedUserListResponseDto
                                        if (response.success == true) {
                                            // Order matters: the id is stored and the chat list
                                            // marked stale before OpenChatListScreen is emitted,
                                            // so the flag is already set when the screen changes.
                                            userStorage.addBlockedUser(intent.userId)
                                            chatListNeedsRefresh = true
                                            emitValue(OpenChatListScreen)
                                        }
                                    }
                                }
                            }
                    }
                }

                is UnblockUserIntent -> {
                    this@BlockedUsersViewModel.launch {
                        // An exception thrown by the flow ends loading and puts its message into
                        // errorMessage.
                        unblockUserUseCase.blockUser(intent.userId)
                            .onStart {
                                reduceState { it.copy(isLoading = true) }
                            }
                            .catch { e ->
                                reduceState { it.copy(isLoading = false, errorMessage = e.message) }
                            }
                            .collect { result ->
                                when (result) {
                                    is Err<*> -> reduceState { it.copy(isLoading = false, errorMessage = ((result.error as Err<*>).error as ServerError).message) }
                                    is Ok<*> -> {
                                        val response =
                                            result.value as BlockedUserListResponseDto
                                        // Storage changes only when success is true, but the
                                        // in-memory list below is pruned for any Ok response.
                                        if (response.success == true) {
                                            userStorage.removeBlockedUser(intent.userId)
                                        }
                                        // Works on a mutable copy, and a null list becomes empty.
                                        // Only the first entry with a matching id is removed. For
                                        // example, [A, B] with B's id gives [A]; with an unknown
                                        // id the list stays the same but isLoading still clears.
                                        val blockedUsers = (state.value.blockedUsers ?: emptyList()).toMutableList()
                                        val unblocked = blockedUsers.firstOrNull { it.welnetixUserDto.id == intent.userId }
                                        if (unblocked != null) {
                                            blockedUsers.remove(unblocked)
                                        }
                                        reduceState { it.copy(blockedUsers = blockedUsers, isLoading = false) }
                                    }
                                }
                            }
                    }
                }
            }
        }

    }
}
