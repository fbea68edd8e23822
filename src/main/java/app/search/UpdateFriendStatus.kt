/*
 * Search intent updating friend status, identified by a post id and a numeric user id.
 */
package app.search

data class UpdateFriendStatus(
    val postId: String,
    val userId: Int,
) : SearchIntent()
