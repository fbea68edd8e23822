/*
 * Keeps an in-memory, process-wide list of post ids marked as seen, without duplicates.
 */
package app.content

object SeenPostTracker {
    private val seenPostIds = mutableListOf<String>()

    fun markAsSeen(postId: String) {
        if (!seenPostIds.contains(postId)) {
            seenPostIds.add(postId)
        }
    }

    fun forgetPosts(postIds: List<String>) {
        // The ids are turned into a set first, so repeated ids in the argument make no difference.
        seenPostIds.removeAll(postIds.toSet())
    }
}
