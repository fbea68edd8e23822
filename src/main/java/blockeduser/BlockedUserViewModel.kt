/*
 * Loads blocked users into BlockedUserScreenState and unblocks single users. Construction starts
 * the first load, and handleIntent runs each intent in a coroutine that either reloads, unblocks a
 * row or emits OpenUserProfile. Every update here goes through reduceState with a copy of the
 * state and a rebuilt list.
 */
package blockeduser

import app.blockedusers.BlockedUserListResponseDto
import app.continuations.UserDataRepository
import app.store.BaseStore
import app.user.BlockUserByIdUseCase
import app.user.BlockUserUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import result.Err
import result.Ok

class BlockedUserViewModel(private val getBlockedUserUseCase: BlockUserUseCase,private val unBlockUserUseCase : BlockUserByIdUseCase,private val userStorage : UserDataRepository) : BaseStore<BlockedUserScreenState, BlockedUserIntent>(BlockedUserScreenState()) {



    init {
        // Runs at construction, so the list starts loading before any intent arrives.
        startLoadingBlockedUsers()
    }


    override fun handleIntent(intent: BlockedUserIntent) {
        launch {
            when (intent) {
                is ClickOnUnBlockUser -> handleUnBlockUser(intent.user)
                is ReloadData -> startLoadingBlockedUsers()
                is ClickOnUser -> emitValue(OpenUserProfile(intent.userId))
            }
        }
    }

    /**
     * Fetches blocked users and updates state
     */
    private fun startLoadingBlockedUsers() = launch {
        // An Err result clears isLoading, sets isError and empties the list. An Ok whose value is
        // not a BlockedUserListResponseDto also gives an empty list, but with isError false. A
        // thrown exception keeps the previous list.
        getBlockedUserUseCase.getBlockUserFlow()
            .onStart { reduceState { copy(isLoading = true) } }
            .catch { reduceState { copy(isLoading = false, isError = true) } }
            .collect { result ->
                reduceState { copy(isLoading = false, isError = result is Err, blockedUserList = ((result as? Ok<*>)?.value as? BlockedUserListResponseDto)?.blockedUsers.orEmpty().map { BlockedUser(it) }) }
            }
    }

    /**
     * Handles UnBlocking logic in an independent function
     */
    private fun handleUnBlockUser(blockUser: BlockedUser) {
        launch {
            // onStart marks only the rows with this id as unblocking, so those rows can show
            // progress while the request runs.
            unBlockUserUseCase.blockUser(blockUser.welnetixUserDto.id).onStart {
                reduceState {
                    copy(blockedUserList = blockedUserList.map {
                        if (it.welnetixUserDto.id == blockUser.welnetixUserDto.id) {
                            it.copy(isUnBlocking = true)
                        } else it
                    })
                }
            }.catch {
                // On a failure the row stays in the list, with isUnBlocking cleared and isError
                // set.
                reduceState {
                    copy(
                        blockedUserList = blockedUserList.map {
                            if (it.welnetixUserDto.id == blockUser.welnetixUserDto.id) {
                                it.copy(isUnBlocking = false, isError = true, errorMessage = it.errorMessage)
                            } else it
                        }
                    )
                }
            }.collect {
                // Every emitted value, whatever its content, removes all rows with this id.
                reduceState {
                    copy(
                        blockedUserList = blockedUserList.filterNot {
                            it.welnetixUserDto.id == blockUser.welnetixUserDto.id
                        }
                    )
                }
            }
        }
    }

}
