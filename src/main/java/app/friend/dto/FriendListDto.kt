package app.friend.dto

import app.meta.PageInfo
import dto.WelnetixUserDto

/**
 * A page of the user's friends as the app keeps it: the reply's code, message and success, the
 * friends, and where the page stands (null when the reply gave no page details).
 */
data class FriendListDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val friends: List<WelnetixUserDto> = emptyList(),
    val metaInfo: PageInfo? = null,
)
