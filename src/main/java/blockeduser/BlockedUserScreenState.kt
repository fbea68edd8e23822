/*
 * Immutable screen state that the view model replaces through copy, while each BlockedUser holds
 * its own row's unblock status.
 */
package blockeduser

data class BlockedUserScreenState(
    val isLoading: Boolean = false,  // Loading state
    val isError: Boolean = false,      // Error state
    val isUnBlocking: Boolean = false,
    val selectedUserId: Int? = null,
    val errorMessage: String? = null,
    val blockedUserList:List<BlockedUser> = emptyList())
