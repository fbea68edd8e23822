/*
 * Callback that first posts ClearPostActionsReactions to onPostIntent and then sends one
 * reaction-related intent to onIntent, chosen by variant.
 */
package app.profile

import app.feed.action.ClearPostActionsReactions
import app.search.ShowReactions as SearchShowReactions
import app.chat.ui2.ShowReactions as ChatShowReactions
import app.feed5.ShowReactions as FeedShowReactions
import app.feed6.ShowReactions as Feed6ShowReactions

class DispatchIntentsAction(
    val onPostIntent: (Any) -> Unit,
    val onIntent: (Any) -> Unit,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        onPostIntent(ClearPostActionsReactions)
        // Variants 0 to 3 send a fixed intent built from null and false arguments. Any other
        // value, negatives included, sends the feed6 ShowReactions.
        when (variant) {
            0 -> onIntent(FetchItemRequest(null, false))
            1 -> onIntent(SearchShowReactions(null, false))
            2 -> onIntent(ChatShowReactions(null, false))
            3 -> onIntent(FeedShowReactions(null, null, null, false))
            else -> onIntent(Feed6ShowReactions(null, false))
        }
    }
}
