/*
 * Search intent asking for the recent searches to be shown.
 */
package app.search

data object ShowRecentSearches : SearchIntent()
