/*
 * Data action carrying a post id and a user id, as a SocialAction.
 */
package app.profile

data class UpdateFriendStatus(
    val postId: String,
    val userId: Int
) : SocialAction()
