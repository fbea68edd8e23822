/*
 * Response body for the blocked users list. Every field has a default, so it can be built with no
 * arguments: nulls and an empty list.
 */
package app.blockedusers

import dto.WelnetixUserDto as BlockedUserDto
import java.io.Serializable

data class BlockedUserListResponseDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val blockedUsers: List<BlockedUserDto> = emptyList()

) : Serializable
