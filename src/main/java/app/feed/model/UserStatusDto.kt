/*
 * A user's id with spoon and friend status strings; b_2 maps the snake_case keys.
 */
package app.feed.model

import kotlinx.serialization.SerialName as b_2

data class UserStatusDto(
    @b_2("user_id")
    val user_id: Int,
    @b_2("spoon_status")
    val spoon_status: String = "",
    @b_2("friend_status")
    val friend_status: String = ""
)
