/*
 * Applies one intent to a copy of HealthState, choosing the change by the numeric type code rather
 * than the intent's class, so the code and the intent must match or the cast throws.
 */
package app.peldabex.ui

internal class PeldaBexIntentReducer(
    private val intent: HealthIntent,
    private val type: Int
) : (HealthState) -> HealthState {
    override fun invoke(currentState: HealthState): HealthState = when (type) {
        0 -> currentState.copy(selectedHealthTags = currentState.selectedHealthTags + (intent as AddSelectHealth).peldaBexDto)
        1 -> currentState.copy(enteredText = (intent as EnterSearch).search)
        2 -> currentState.copy(isExpanded = (intent as SetExpandedIntent).isExpanded)
        3 -> currentState.copy(isOverflowing = (intent as SetOverflowingIntent).isOverflowing)
        // Drops every selected tag whose id matches, so entries sharing an id go together.
        4 -> currentState.copy(selectedHealthTags = currentState.selectedHealthTags.filter {
            it.id != (intent as RemoveSelectHealth).peldaBexDto.id
        })
        else -> currentState.copy(promptIndex = (intent as SetPromptIndexIntent).index)
    }
}
