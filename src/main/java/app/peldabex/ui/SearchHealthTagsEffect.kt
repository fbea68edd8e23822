package app.peldabex.ui

import kotlinx.coroutines.flow.catch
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
        .collect { healthTags ->
            submit { copy(healthTags = healthTags) }
        }
}
