/*
 * Root type for post-level intents, handled by the onPostIntent callback.
 */
package app.search

sealed class PostIntent
