package app.search

/**
 * Effect asking for the post [query] (its id) again, whose author's friend status the view model has just updated.
 */
data class FetchItemRequest(val query: String) : SearchEffect()
