/*
 * Holds the arguments for one PronounScreen composable call and replays that call when invoked
 * with a Composer. The constructor used sets kind, which chooses between ObserveScreenResults and
 * PronounSelection.
 */
package app.pronoun

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.intent.IntentDispatcher
import app.navigation.Navigator

// Recomposition callback that re-runs one of PronounScreen's composables.
class ContentLambda private constructor(
    private val kind: Int,
    private val receiver: PronounScreen,
    private val state: PronounScreenState,
    private val navigator: Navigator,
    private val onIntent: IntentDispatcher,
    private val flag: Boolean,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Sets kind 0, so invoke calls ObserveScreenResults.
     */
    constructor(
        receiver: PronounScreen,
        state: PronounScreenState,
        flag: Boolean,
        navigator: Navigator,
        onIntent: IntentDispatcher,
        changed: Int,
    ) : this(0, receiver, state, navigator, onIntent, flag, changed)

    /**
     * Takes the same arguments in a different order and sets kind 1, so invoke calls
     * PronounSelection.
     */
    constructor(
        receiver: PronounScreen,
        navigator: Navigator,
        state: PronounScreenState,
        onIntent: IntentDispatcher,
        flag: Boolean,
        changed: Int,
    ) : this(1, receiver, state, navigator, onIntent, flag, changed)

    /**
     * p1 must be a Composer or the cast throws. p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The low bit is always set, so a captured changed of 4 is passed on as
        // updateChangedFlags(5).
        val flags = updateChangedFlags(changed or 1)
        if (kind == 0) receiver.ObserveScreenResults(
            flags, onIntent, p1 as Composer, state, navigator, flag,
        ) else receiver.PronounSelection(
            flags, onIntent, p1 as Composer, state, navigator, flag,
        )
        return Unit
    }
}
