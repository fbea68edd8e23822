/*
 * An event emitted once a post leaves the feed, naming that post.
 */
package app.feed6

data class RemovePostLoading(
    val postId: String
) : FeedScreenDefaults()
