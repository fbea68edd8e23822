/*
 * Item event that carries a post id and a user id.
 */
package app.chat.ui2

data class UpdateFriendStatus(val postId: String, val userId: Int) : ItemEvent()
