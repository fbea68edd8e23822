/*
 * Applies one support intent to a state as a plain function, choosing the field to change by
 * caseId rather than by the intent's type.
 */
package app.list

@Suppress("UNCHECKED_CAST")
class StateReducer(
    val action: SupportIntent,
    val caseId: Int
) : Function1<SupportState, SupportState> {
    /**
     * Each branch casts action to one intent type, so a caseId paired with another intent type
     * throws ClassCastException.
     */
    override operator fun invoke(s: SupportState): SupportState = when (caseId) {
        0 -> {
            s.copy(
                selectedSupport = s.selectedSupport + (action as AddSelectSupport).peldaBexDto
            )
        }
        1 -> {
            s.copy(
                enteredText = (action as EnterSearch).search
            )
        }
        2 -> {
            s.copy(
                isExpanded = (action as ToggleExpanded).value
            )
        }
        3 -> {
            s.copy(
                isOverflowing = (action as SetOverflowing).value
            )
        }
        4 -> {
            s.copy(
                selectedSupport = s.selectedSupport.filterNot { it.id == (action as RemoveSelectInterest).peldaBexDto.id }
            )
        }
        else -> {
            s.copy(
                selectedRowCount = (action as SetSelectedRowCount).value
            )
        }
    }
}
