/*
 * Each handler reads the state when it is clicked, not when it is built, and sends exactly one
 * intent.
 */
package app.pronoun

import app.intent.IntentDispatcher

// Click handlers: kind 0 submits the chosen pronouns joined by "/", kind 1 toggles the expanded state.
class PronounLabelLambda private constructor(
    private val kind: Int,
    private val onIntent: (Any?) -> Any?,
    private val state: PronounScreenState,
) : () -> Unit {
    /**
     * Gives kind 1, the expand/collapse toggle.
     */
    constructor(onIntent: IntentDispatcher, state: PronounScreenState) : this(1, onIntent, state)

    constructor(state: PronounScreenState, onIntent: IntentDispatcher) : this(0, onIntent, state)

    override fun invoke() {
        if (kind == 0) {
            val pronouns = state.selectedPronoun
            // With no selection this sends SetPronoun(""). Selecting he and him sends "he/him".
            if (pronouns.isEmpty()) onIntent(SetPronoun(""))
            else onIntent(SetPronoun(pronouns.joinToString("/")))
        } else onIntent(ExpandOrCollapse(!state.isExpanded))
    }
}
