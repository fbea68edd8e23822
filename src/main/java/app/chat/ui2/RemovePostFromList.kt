package app.chat.ui2

/**
 * Event to remove post from list
 */
data class RemovePostFromList(
    val postId: String
) : ItemEvent()
