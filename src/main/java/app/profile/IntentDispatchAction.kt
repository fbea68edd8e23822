/*
 * Adapts one intent callback into a no-argument action. The selector t is fixed at construction
 * and picks which intent object invoke passes to onIntent, so one class can back many click
 * handlers.
 */
package app.profile

import app.feed5.ClearCreateComment
import app.feed5.ClearErrors
import app.feed5.RefreshBlockedUserList
import app.feed.action.ClearPostActionsError
import app.posts.ClearPostError
import app.screens.ClearScreenError
import app.search.SearchScreenIntent
import kotlin.reflect.KFunction1

class IntentDispatchAction(
    private val onIntent: KFunction1<Any?, Unit>,
    private val t: Int
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Several selectors send the same intent: 2, 4 and 8 send ClearPostActionsError, and 7 and
        // 9 send ClearErrors. Any value outside 0 to 9 falls through to ClearPostError.
        when (t) {
            1 -> onIntent(SearchScreenIntent)
            2 -> onIntent(ClearPostActionsError)
            3 -> onIntent(ClearScreenError)
            4 -> onIntent(ClearPostActionsError)
            5 -> onIntent(RefreshBlockedUserList)
            6 -> onIntent(ClearCreateComment)
            7 -> onIntent(ClearErrors)
            8 -> onIntent(ClearPostActionsError)
            9 -> onIntent(ClearErrors)
            0 -> onIntent(SetCreatePostListener)
            else -> onIntent(ClearPostError)
        }
    }
}
