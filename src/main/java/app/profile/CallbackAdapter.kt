/*
 * Two adapters turn a reaction string into a feed action for the stored post. One emits a removal
 * and the other an addition, and neither emits anything when the post is null.
 */
package app.profile

import app.feed.model.FeedResult
import app.feed.action.AddPostActionsReaction
import app.feed.action.RemovePostActionsReaction
import app.feed.action.FeedAction

class CallbackAdapter(
    private val item: FeedResult?,
    val callback: (FeedAction) -> Unit
): (String) -> Unit {
    override fun invoke(reaction: String) {
        // The elvis return leaves invoke before the callback runs when item, or its id, is null.
        callback(RemovePostActionsReaction(postId = item?.id ?: return, reactionId = reaction))
    }
}

class AddReactionCallbackAdapter(
    private val item: FeedResult?,
    val callback: (FeedAction) -> Unit
): (String) -> Unit {
    override fun invoke(reaction: String) {
        callback(AddPostActionsReaction(postId = item?.id ?: return, reaction = reaction))
    }
}
