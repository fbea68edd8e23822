/*
 * Immutable snapshot the friends screen renders: the page counters gate load-more, friendList
 * feeds the rows, and the flags drive loading, refresh and toast.
 */
package app.friends2

import dto.WelnetixUserDto

data class FriendsListScreenState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val totalPage: Int = 1,
    val currentPage: Int = 1,
    val friendList: List<WelnetixUserDto> = emptyList(),
    val isActionInProgress: Boolean = false,
    val userId: String? = null,
    val loginUserId: Int? = null,
    val isPushPullRefresh: Boolean = false,
    val showToastMessage: Boolean = false
)
