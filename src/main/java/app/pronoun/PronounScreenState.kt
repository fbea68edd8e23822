/*
 * Immutable pronoun screen state, replaced through copy inside reduceState; isSaveEnabled is
 * recomputed from selectedPronoun on every read.
 */
package app.pronoun

/**
 * Every field has a default, so PronounScreenState() starts empty with nothing selected and save
 * disabled.
 */
data class PronounScreenState (
    val isLoading: Boolean = false,
    val isFetching: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val pronouns: List<String> = emptyList(),
    val filteredPronoun: List<String> = emptyList(),
    val selectedPronoun: List<String> = emptyList(),
    val isExpanded: Boolean = false,
    val isOverflowing: Boolean = false,
    val selectedRowCount: Int = 0,
    val enteredText: String = ""
) {
    /** Save is offered once a pronoun is chosen. */
    val isSaveEnabled: Boolean get() = selectedPronoun.isNotEmpty()
}
