/*
 * Removes one reaction, found by its reactionId, from the first search result that holds it, then
 * republishes the results. The reply is located through ownReactions, and the same reaction type
 * key is then edited in both reactions and ownReactions before the list is written back.
 */
package app.search

import app.feed.model.FeedResult

class ReplyRemover(
    private val store: SearchViewModel,
    private val postId: String
) {
    suspend operator fun invoke() {
        val allReplies = mutableListOf<FeedResult?>()
        val replies = store.state.value.searchPostResults.orEmpty()
        allReplies.addAll(replies)

        // postId is matched against reactionId values across every reaction type, not against
        // reply ids.
        val targetReply = replies.firstOrNull {
            it?.ownReactions?.values?.flatten()?.mapNotNull { u -> u?.reactionId }
                ?.contains(postId) == true
        }

        // The last matching reaction type wins
        val key = targetReply?.ownReactions?.entries?.lastOrNull { entry ->
            entry.value.any {
                it?.reactionId == postId
            }
        }?.key.orEmpty()
        val ownReaction = targetReply?.ownReactions?.get(key)?.find { it?.reactionId == postId }
        val reaction = targetReply?.reactions?.get(key)?.find { it?.reactionId == postId }

        // A new list without the reaction replaces the entry. put changes the reply object in
        // place, so that object has already changed before reduceState runs.
        val newReactions =
            targetReply?.reactions?.get(key).orEmpty().toMutableList()
        newReactions.remove(reaction)
        targetReply?.reactions?.put(
            key,
            newReactions
        )

        val newOwnReactions =
            targetReply?.ownReactions?.get(key).orEmpty().toMutableList()
        newOwnReactions.remove(ownReaction)
        targetReply?.ownReactions?.put(
            key,
            newOwnReactions
        )


        // Found by id, not by reference. If no reply holds a reaction with this id, targetReply is
        // null and the list is left as it is.
        val index = allReplies.indexOfFirst { it?.id == targetReply?.id }
        if (targetReply != null) allReplies[index] = targetReply

        store.reduceState { copy(isLoading = false) }
        // Null entries are dropped here, e.g. results [A, null, B] are published as [A, B].
        store.reduceState { copy(searchPostResults = allReplies.filterNotNull()) }
    }
}
