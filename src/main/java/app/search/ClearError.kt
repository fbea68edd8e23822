package app.search

/**
 * Dismisses the search error the screen's banner shows.
 */
data object ClearError : SearchIntent()
