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
            0 -> s.copy(pronouns = s.pronouns + (source as Interest).pronoun)
            1 -> {
                // Filtering reads errorMessage as the list of candidates, so a non-iterable value
                // there throws.
                val filtered = (s.errorMessage as Iterable<String>).filter { Dh.K_2.t(it, (source as LoadedState).query, false) }
                s.copy(filteredPronoun = filtered)
            }
            2 -> s.copy(isExpanded = (source as ToggleExpanded).expanded)
            3 -> s.copy(isOverflowing = (source as IceBreakersViewModel).overflowing)
            4 -> {
                // Removes every entry equal to the excluded pronoun, so duplicates all go in one
                // step.
                val filtered = (s.pronouns as Iterable<String>).filter { it != (source as Exclude).pronoun }
                s.copy(pronouns = filtered)
            }
            else -> s.copy(isFetching = (source as Reset).value)
        }
    }
}
