/*
 * One callback type serves three actions, chosen by index. Index 0 sends CreatePeldaBex with the
 * entered text. Index 1 sends SetHealth with the selected tag ids, but only when there is no fetch
 * error. Any other index toggles isExpanded.
 */
package app.peldabex.ui

class HealthActionCallback(
    private val onIntent: (HealthIntent) -> Unit,
    private val state: HealthState,
    private val index: Int,
) : () -> Unit {

    constructor(state: HealthState, onIntent: (HealthIntent) -> Unit) : this(onIntent, state, 1)

    override fun invoke() {
        when (index) {
            0 -> onIntent(CreatePeldaBex(state.enteredText))
            1 ->
                if (!state.healthFetchError) {
                    // The !! throws if any selected tag has a null id.
                    val peldaBexIds = state.selectedHealthTags.map { it.id!! }
                    onIntent(SetHealth(peldaBexIds))
                }
            else -> onIntent(SetExpandedIntent(!state.isExpanded))
        }
    }
}
