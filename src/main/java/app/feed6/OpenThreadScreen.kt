/*
 * A screen event that carries the id of the thread to open.
 */
package app.feed6

data class OpenThreadScreen(
    val threadId: String
) : FeedScreenDefaults()
