package app.peldabex.ui

import app.dto3.PeldaBexDto
import health.dto.CreateHealthDto
import kotlinx.coroutines.flow.catch
import result.Ok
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
        .collect { result ->
            if (result !is Ok<*>) return@collect
            val created = ((result.value as Ok<*>).value as CreateHealthDto).createdPeldaBex
            val peldaBexDto = PeldaBexDto(created.id, created.id, created.id, created.name, created.status)
            reduce { copy(selectedHealthTags = selectedHealthTags + peldaBexDto) }
        }
}
