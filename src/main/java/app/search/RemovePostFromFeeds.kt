/*
 * Search intent naming, by id, a post to remove from feeds.
 */
package app.search

data class RemovePostFromFeeds(val postId: String) : SearchIntent()
