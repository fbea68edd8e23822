package app.feed6

/** One page request of the feed's suggestions: below [lastId], matching [search], page [page] of [limit]. */
data class SuggestionInput(
    val lastId: Int?,
    val search: String,
    val page: Int,
    val limit: Int,
)
