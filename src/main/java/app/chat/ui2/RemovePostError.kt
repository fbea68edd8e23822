package app.chat.ui2

/**
 * Event to handle post error
 */
data class RemovePostError(
    val postId: String,
    val error: String
) : ItemEvent()
