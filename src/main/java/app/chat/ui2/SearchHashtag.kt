package app.chat.ui2

/**
 * Event to search for posts by hashtag
 */
data class SearchHashtag(
    val hashtag: String,
    val isLoadMore: Boolean = false
) : ItemEvent()
