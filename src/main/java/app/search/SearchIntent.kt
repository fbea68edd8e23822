/*
 * Root type for search-screen intents, handled by the onIntent callback.
 */
package app.search

sealed class SearchIntent
