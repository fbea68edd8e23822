/*
 * Hashtag event that shows or hides the reactions sheet for a post.
 */
package app.chat.ui2

data class ShowReactions(
    val postId: String? = null,
    val isReactionBottomSheetVisible: Boolean
) : ItemEvent()
