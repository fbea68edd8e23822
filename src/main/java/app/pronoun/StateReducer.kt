package app.pronoun

// Applies the change carried by one intent to the pronoun screen state.
class StateReducer(
    private val source: EmptyState,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * The kind must match the intent type passed in by IntentHandler, otherwise the cast in that
     * branch fails.
     */
    override fun invoke(state: Any?): Any? {
        val s = state as PronounScreenState
        return when (kind) {
            0 -> s.copy(selectedPronoun = s.selectedPronoun + (source as AddSelectPronoun).pronoun)
            1 -> {
                // Filtering ignores case: the pronouns containing the search.
                val filtered = s.pronouns.filter { Dh.K_2.t(it, (source as EnterSearch).search, false) }
                s.copy(filteredPronoun = filtered, enteredText = (source as EnterSearch).search)
            }
            2 -> s.copy(isExpanded = (source as ExpandOrCollapse).isExpand)
            3 -> s.copy(isOverflowing = (source as OverFlowing).isOverFlowing)
            4 -> {
                // Removes every entry equal to the excluded pronoun, so duplicates all go in one
                // step.
                val filtered = s.selectedPronoun.filter { it != (source as RemoveSelectPronoun).pronoun }
                s.copy(selectedPronoun = filtered)
            }
            5 -> s.copy(selectedRowCount = (source as RowCount).rowCount)
            // An empty search shows every pronoun.
            else -> s.copy(filteredPronoun = s.pronouns, enteredText = (source as EnterSearch).search)
        }
    }
}
