package app.chat.ui2

/**
 * Event to remove post from feeds
 */
data class RemovePostFromFeeds(
    val postId: String
) : ItemEvent()
