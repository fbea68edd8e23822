/*
 * Search intent carrying the query text to fetch suggestions for.
 */
package app.search

data class ShowSearchSuggestions(val searchQuery: String) : SearchIntent()
