/*
 * Search intent without data; SearchScreen sends it whenever the soft keyboard is hidden.
 */
package app.search

data object HideRecentSearches : SearchIntent()
