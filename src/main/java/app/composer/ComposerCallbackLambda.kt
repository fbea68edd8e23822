/*
 * Sends one untyped argument to a single callback, chosen by kind. Kinds 0 to 2 cast the argument
 * and pass it on. Kinds 3 and 4 wrap a string in UserClicked, 5 wraps it in HashtagClicked, and
 * any other kind wraps it in EnterSearch.
 */
package app.composer

import io.getstream.chat.android.models.Command
import io.getstream.chat.android.models.User
import app.feed.action.UserClicked
import app.feed.action.HashtagClicked
import app.peldabex.ui.EnterSearch

class ComposerCallbackLambda(
    private val kind: Int,
    private val callback: (Any) -> Unit
) : (Any) -> Unit {
    override fun invoke(p: Any) {
        // If the argument does not match the type for its kind, the cast throws
        // ClassCastException.
        when (kind) {
            0 -> callback(p as Command)
            1 -> callback(p as Boolean)
            2 -> callback(p as User)
            3, 4 -> callback(UserClicked(p as String))
            5 -> callback(HashtagClicked(p as String))
            else -> callback(EnterSearch(p as String))
        }
    }
}
