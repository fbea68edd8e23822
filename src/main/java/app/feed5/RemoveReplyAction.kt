/*
 * Deletes a reply from the post's per-user reactions and ownReactions maps, then refreshes the
 * own-reaction count and republishes the post.
 */
package app.feed5

import app.post.compose.UiEvent

suspend fun removeReplyAction(viewModel: PostCommentsViewModel,reactionId:String){
    val state = viewModel.state.value
    val post = state.post
    var userId = ""
    // find the commentUserId from list of reactions using
    // reactionId
    post?.ownReactions?.forEach { (key, list) ->
        val comment = list.any { it?.reactionId == reactionId }
        // When several users' lists hold the id, the last key visited wins. With no match, userId
        // stays empty and the lookups below use that key.
        if (comment) userId = key
    }

    val ownReaction = post?.ownReactions?.get(userId)?.find { it?.reactionId == reactionId }
    val reaction = post?.reactions?.get(userId)?.find { it?.reactionId == reactionId }
    val reactionList = ArrayList(post?.reactions?.get(userId) ?: emptyList())
    reactionList.remove(reaction)
    post?.reactions?.put(userId,reactionList)
    val ownReactionList = ArrayList(post?.ownReactions?.get(userId) ?: emptyList())
    ownReactionList.remove(ownReaction)
    post?.ownReactions?.put(userId,ownReactionList)
    viewModel.reduceState(UiEvent.UpdateOwnReactionCount)
    viewModel.reduceState(ThreadsUpdate(postData = post))

}
