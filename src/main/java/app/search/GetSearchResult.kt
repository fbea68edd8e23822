/*
 * Search intent carrying the term to search for; SearchScreen sends one on every query change.
 */
package app.search

data class GetSearchResult(val searchTerm: String) : SearchIntent()
