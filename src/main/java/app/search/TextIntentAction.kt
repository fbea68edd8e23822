/*
 * Sends a user click or a hashtag click, chosen by kind, to onPostIntent with the tapped text.
 */
package app.search

import app.feed.action.HashtagClicked
import app.feed.action.UserClicked

class TextIntentAction(val kind: Int, val onPostIntent: IntentHandler) : (String) -> Unit {
    override fun invoke(text: String) {
        // Only kinds 2, 5 and 7 send HashtagClicked; every other value, including ones above 7,
        // sends UserClicked.
        when (kind) {
            0 -> onPostIntent(UserClicked(text))
            1 -> onPostIntent(UserClicked(text))
            2 -> onPostIntent(HashtagClicked(text))
            3 -> onPostIntent(UserClicked(text))
            4 -> onPostIntent(UserClicked(text))
            5 -> onPostIntent(HashtagClicked(text))
            6 -> onPostIntent(UserClicked(text))
            7 -> onPostIntent(HashtagClicked(text))
            else -> {
                onPostIntent(UserClicked(text))
            }
        }
    }
}
