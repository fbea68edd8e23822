/*
 * Completes a pending reaction held in store.cache under key. The cached triple gives the target
 * id, the reaction type and the own-reaction object, whose reactionId becomes newText. The target
 * counts as the post when it matches the current post id, otherwise as a top-level comment or,
 * failing that, a reply. Each path updates the state objects, drops the cache entry and launches
 * its own reload runner.
 */
package app.feed5

import app.feed.model.ReactionUser
import app.ipc.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class UpdateCommentRunner(
    private val store: PostCommentsViewModel,
    private val key: String,
    private val newText: String
) {
    internal suspend fun run(scope: CoroutineScope) {
        val list = ArrayList<ReactionUser?>()
        store.state.value.comments?.let { list.addAll(it) }

        val map = store.cache
        val orDefault = map.getOrDefault(key, null)
        // With no cached entry, nothing is updated and no runner is launched.
        if (orDefault == null) return

        val postId = orDefault.first
        val reactionType = orDefault.second
        val ownReaction = orDefault.third
        // This is set before branching, so every path stores the reaction with its new id.
        ownReaction.reactionId = newText

        val post = store.state.value.post

        if (post?.id != postId) {
            // Comment or reply to a comment
            val comment = list.firstOrNull { it?.reactionId == postId }
            if (comment != null) {
                // Comment
                comment.ownReaction = Pair(reactionType, ownReaction)
                val index = list.indexOfFirst { it?.reactionId == postId }
                if (index != -1) {
                    list[index] = comment
                }
                // The entry is removed only after the update, so a repeated run with the same key
                // returns early.
                map.remove(key)
                CoroutineLauncher.launch(scope, null, null, { ReloadFeedRunner(store, list).run() }, 3)
            } else {
                // Reply to a comment
                val parentComment = list.firstOrNull { item -> item?.replyComments?.any { it.reactionId == postId } == true }
                parentComment?.replyComments?.forEach { reply ->
                    if (reply.reactionId == postId) {
                        reply.ownReaction = Pair(reactionType, ownReaction)
                    }
                }
                val index = list.indexOfFirst { it?.reactionId == postId }
                if (index != -1) {
                    list[index] = parentComment
                }
                map.remove(key)
                CoroutineLauncher.launch(scope, null, null, { ReloadPostRunner(store, list).run() }, 3)
            }
        } else {
            // Post
            val ownList = post?.ownReactions?.get(reactionType) ?: emptyList()
            val updatedOwn = ArrayList(ownList)
            updatedOwn.add(ownReaction)
            post?.ownReactions?.put(reactionType, updatedOwn)

            val reactionList = post?.reactions?.get(reactionType) ?: emptyList()
            val updatedReactions = ArrayList(reactionList)
            updatedReactions.add(ownReaction)
            post?.reactions?.put(reactionType, updatedReactions)

            map.remove(key)
            CoroutineLauncher.launch(scope, null, null, { RefreshPostRunner(store, post).run() }, 3)
        }
    }
}
