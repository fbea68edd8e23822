/*
 * Forwards a tapped string as a FeedAction to onTaskAction, with kind fixing whether it counts as
 * a hashtag tap or a user tap.
 */
package app.feed5

import app.feed.action.FeedAction
import app.feed.action.HashtagClicked
import app.feed.action.UserClicked
import kotlin.reflect.KFunction1

class EventForwardLambda(
    private val onTaskAction: KFunction1<FeedAction, Unit>,
    // Selects the call site this handler was created for
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(title: String) {
        // Kinds 0 and 3 send HashtagClicked; every other kind, unknown ones included, sends
        // UserClicked.
        when (kind) {
            0 -> onTaskAction(HashtagClicked(title))
            1 -> onTaskAction(UserClicked(title))
            2 -> onTaskAction(UserClicked(title))
            3 -> onTaskAction(HashtagClicked(title))
            4 -> onTaskAction(UserClicked(title))
            else -> onTaskAction(UserClicked(title))
        }
    }
}
