package app.feed6

/**
 * A tab event that toggles the reaction sheet for an optional post.
 */
data class ShowReactions(
    val postId: String? = null,
    val isReactionBottomSheetVisible: Boolean,
) : TabEvent()
