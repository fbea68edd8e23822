/*
 * Tab event holding one post ID; equal IDs give equal events.
 */
package app.feed6

data class RemovePostFromFeeds(val postId: String) : TabEvent()
