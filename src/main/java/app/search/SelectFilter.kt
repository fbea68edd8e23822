/*
 * Search intent carrying the chosen filter as a plain string.
 */
package app.search

data class SelectFilter(val filter: String) : SearchIntent()
