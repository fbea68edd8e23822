/*
 * Turns a reaction id into a FeedAction on onItemAction, built from articleItem's article id; kind
 * chooses removal or addition and which id field is filled.
 */
package app.feed5

import app.feed.action.AddPostActionsReaction
import app.feed.action.FeedAction
import app.feed.action.RemovePostActionsReaction
import app.feed.model.ReactionUser
import kotlin.reflect.KFunction1

class EventDispatchLambda(
    private val articleItem: ReactionUser?,
    private val onItemAction: KFunction1<FeedAction, Unit>,
    // Selects the call site this handler was created for
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(id: String) {
        // A null articleId dispatches nothing; kinds 1 and 2 require a non-null articleItem, while
        // kind 0 and the else branch skip a null one.
        when (kind) {
            0 -> articleItem?.articleId?.let {
                onItemAction(RemovePostActionsReaction(it, id))
            }
            1 -> articleItem!!.articleId?.let {
                onItemAction(RemovePostActionsReaction(it, id))
            }
            // Kind 2 passes the article id as commentId, where the else branch passes it as
            // postId.
            2 -> articleItem!!.articleId?.let {
                onItemAction(AddPostActionsReaction(commentId = it, reactionId = id))
            }
            else -> articleItem?.articleId?.let {
                onItemAction(AddPostActionsReaction(postId = it, reactionId = id))
            }
        }
    }
}
