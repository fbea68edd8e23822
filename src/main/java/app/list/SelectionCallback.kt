/*
 * Click callback that sends one of two intents, chosen by which constructor built it: state first
 * gives kind 0, onIntent first gives kind 1.
 */
package app.list

import app.chat.ui2.ActionDispatcher

class SelectionCallback private constructor(
    private val kind: Int,
    private val onIntent: ActionDispatcher,
    private val state: SupportState
) : () -> Unit {
    constructor(onIntent: ActionDispatcher, state: SupportState) : this(
        kind = 1,
        onIntent = onIntent,
        state = state,
    )
    constructor(state: SupportState, onIntent: ActionDispatcher) : this(
        kind = 0,
        onIntent = onIntent,
        state = state,
    )
    override fun invoke() {
        when (kind) {
            0 -> {
                // Nothing is sent while a fetch error is flagged. Otherwise the ids of all
                // selected entries are sent, and a null id throws.
                if (!state.supportFetchError) {
                    onIntent(
                        IceBreakerPrompt(
                            state.selectedSupport.map { peldaBexDto -> peldaBexDto.id!! },
                        )
                    )
                }
            }
            else -> onIntent(AnalyticsInstance(!state.isExpanded))
        }
    }
}
