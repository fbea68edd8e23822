package app.list

import health.dto.HealthListDto
import result.Ok
import result.Result

class SupportSearchMapper(
    private val result: Result<*>,
    private val searchValue: String,
) : (SupportState) -> SupportState {
    /**
     * Throws ClassCastException unless result is Ok wrapping Ok wrapping a HealthListDto.
     */
    override fun invoke(state: SupportState): SupportState {
        // A result for text that has since changed is dropped.
        if (state.enteredText != searchValue) return state
        // The search result arrives wrapped twice in Ok.
        val rawList = (((result as Ok<*>).value as Ok<*>).value as HealthListDto).peldaBexList.filterNotNull()
        val isEmptyList = rawList.isEmpty()
        return state.copy(
            fetchedSupports = rawList,
            errorMessage = when {
                // Must come before the generic case, or searches never show the term-specific
                // message.
                isEmptyList && searchValue.isNotEmpty() -> "We can’t find any results for ‘$searchValue’."
                isEmptyList -> "We can’t find any results"
                else -> ""
            },
            supportFetchError = isEmptyList
        )
    }
}
