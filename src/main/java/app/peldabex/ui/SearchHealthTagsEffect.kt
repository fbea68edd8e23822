package app.peldabex.ui

import health.dto.HealthListDto
import kotlinx.coroutines.flow.catch
import result.Ok
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * For an empty query, onStart raises isSearchEmpty and onCompletion lowers it, so the flag is true
 * only while that search runs. Errors are swallowed.
 */
internal suspend fun PeldaBexViewModel.searchHealthTagsEffect(search: String) {
    getPeldaBexUseCase(search)
        .catch { error ->
        }
        .onStart {
            getHealthTagsEffect(search)
        }
        .onCompletion {
            searchHealthTagsErrorEffect(search)
        }
        .collect { result ->
            // The holder hands a success on as Ok(Ok(the use case's HealthListDto)) and an error as it came.
            if (result !is Ok<*>) return@collect
            val healthTags = ((result.value as Ok<*>).value as HealthListDto).peldaBexList.filterNotNull()
            // A result for text that has since changed is dropped.
            reduce { if (enteredText != search) this else copy(fetchedHealthTags = healthTags) }
        }
}
