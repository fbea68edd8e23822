package app.chat.actions

/**
 * Applies an [InterestIntent] to the current [InterestState] and returns the new state.
 *
 * @param capturedValue The intent captured from the enclosing scope
 * @param caseIndex Selects which intent type is applied
 */
class StateCopyLambda(
    val capturedValue: InterestIntent,
    val caseIndex: Int,
) : Function1<Any, Any?> {
    /**
     * caseIndex must match the runtime intent type, because each branch casts capturedValue; any
     * unknown index falls through to SetInterestIntent.
     */
    override fun invoke(p1: Any): Any? =
        when (caseIndex) {
            0 -> {
                val currentState = p1 as InterestState
                val intent = capturedValue as AddSelectInterestIntent
                // Add interest to selected list
                val currentSelected = currentState.selectedInterests
                // Appending does not remove duplicates, so adding an interest that is already
                // selected lists it twice.
                currentState.copy(selectedInterests = currentSelected + intent.interestDto)
            }
            1 -> {
                val currentState = p1 as InterestState
                val intent = capturedValue as EnterSearchIntent
                currentState.copy(enteredText = intent.search)
            }
            2 -> {
                val currentState = p1 as InterestState
                val intent = capturedValue as ToggleOverflowIntent
                currentState.copy(isOverflowing = intent.isOverflowing)
            }
            3 -> {
                val currentState = p1 as InterestState
                val intent = capturedValue as ToggleRowIntent
                currentState.copy(isExpanded = intent.isSelected)
            }
            4 -> {
                val currentState = p1 as InterestState
                val intent = capturedValue as RemoveSelectInterestIntent
                // Remove interest from selected list
                val currentSelected = currentState.selectedInterests
                // Removal matches on id only and drops every entry with that id, including
                // duplicates left by repeated adds.
                val updatedList = currentSelected.filter { it.id != intent.interestDto.id }
                currentState.copy(selectedInterests = updatedList)
            }
            else -> {
                val currentState = p1 as InterestState
                val intent = capturedValue as SetInterestIntent
                // Only interestIds is replaced; selectedInterests stays as it was, so the two can
                // disagree.
                currentState.copy(interestIds = intent.interestIds)
            }
        }
}
