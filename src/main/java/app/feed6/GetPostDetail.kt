package app.feed6

/**
 * Tab event carrying a list of post id strings, compared by content.
 */
data class GetPostDetail(val postIds: List<String>) : TabEvent()
