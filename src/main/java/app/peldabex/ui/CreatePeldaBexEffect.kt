package app.peldabex.ui

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Each tag the use case emits is appended to the selected tags, so a new tag is selected at once.
 * Errors are swallowed and leave the state unchanged.
 */
internal suspend fun PeldaBexViewModel.createPeldaBexEffect(peldaBexName: String) {
    createPeldaBexUseCase(peldaBexName)
        .catch { error ->
        }
        .onStart { }
        .onCompletion { }
        .collect { peldaBexDto ->
            submit { copy(selectedHealthTags = selectedHealthTags + peldaBexDto) }
        }
}
