// Stand-in for the Stream chat SDK's block-user API response (not served): who blocked whom, and when.
package io.getstream.chat.android.client.api2.model.response

import java.util.Date

data class BlockUserResponse(val block: BlockedUserDto)

data class BlockedUserDto(
    val blocked_by_user_id: String,
    val blocked_user_id: String,
    val created_at: Date,
)
