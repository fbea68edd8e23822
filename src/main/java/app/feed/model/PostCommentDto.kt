/*
 * Activity id, count (0.0 if absent) and reacted_by; b_2 pins the serialized key names.
 */
package app.feed.model

import kotlinx.serialization.SerialName as b_2

data class PostCommentDto(
    @b_2("activity_id")
    val activity_id: String,

    @b_2("count")
    val count: Double = 0.0,

    @b_2("reacted_by")
    val reacted_by: String
)
