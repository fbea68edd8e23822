package app.feed6

/**
 * A tab event carrying a post id and a user id for a friend-status update.
 */
data class UpdateFriendStatus(
    val postId: String,
    val userId: Int,
) : TabEvent()
