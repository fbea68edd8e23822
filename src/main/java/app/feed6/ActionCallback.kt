/*
 * Turns a reaction string chosen for one feed post into a feed action and passes it to the
 * post-intent callback. The constructor's kind decides whether the reaction is added or removed.
 */
package app.feed6

import app.feed.action.AddPostActionsReaction
import app.feed.action.FeedAction
import app.feed.action.RemovePostActionsReaction
import app.feed.model.FeedResult

internal class ActionCallback (
    private val onPostIntent: (FeedAction) -> Unit,
    private val result: FeedResult,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(reaction: String) {
        // Kind 0 adds the reaction; any other value, such as 1 or -1, removes it.
        when (this.kind) {
            0 -> {
                val selected = reaction
                onPostIntent.invoke((AddPostActionsReaction(result.id, null, null, selected)) as FeedAction)
            }
            else -> {
                val selected = reaction
                onPostIntent.invoke((RemovePostActionsReaction(result.id, selected)) as FeedAction)
            }
        }
    }
}
