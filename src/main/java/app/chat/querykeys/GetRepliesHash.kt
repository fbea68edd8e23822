/*
 * Field-wise equal value of message id, optional firstId and limit.
 */
package app.chat.querykeys

data class GetRepliesHash(
    val messageId: String,
    val firstId: String?,
    val limit: Int,
)
