/*
 * Each run of the callback turns kind into one intent object and passes it to sendIntent.
 */
package app.actions

import app.preference.ClickNext
import app.preference.SelectAlly
import zenlatix.ClickDone
import zenlatix.ClickSkip
import zenlatix.WelnetixTheoryShown

/**
 * A screen button's callback: sends the intent that [kind] names through [sendIntent] (a view
 * model's sendIntent reference). 9 and 10 are the preference screen's ally row and continue; 18,
 * 19 and 20 the spoon status screen's skip, theory link and continue.
 */
class IntentActionLambda(private val sendIntent: (Any?) -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        sendIntent(
            when (kind) {
                9 -> SelectAlly
                10 -> ClickNext
                18 -> ClickSkip
                // Kind 19 always passes true; nothing here sends false.
                19 -> WelnetixTheoryShown(true)
                else -> ClickDone
            }
        )
    }
}
