package app.peldabex.ui

import app.dto3.PeldaBexDto
import health.dto.CreateHealthDto
import kotlinx.coroutines.flow.catch
import result.Ok
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Each tag the use case emits is appended to the selected tags, so a new tag is selected at once.
 * A failure, thrown or answered, raises the create error until a tag is created.
 */
internal suspend fun PeldaBexViewModel.createPeldaBexEffect(peldaBexName: String) {
    createPeldaBexUseCase(peldaBexName)
        .catch { error ->
            reduce { copy(isCreateHealthError = true) }
        }
        .onStart { }
        .onCompletion { }
        .collect { result ->
            if (result !is Ok<*>) {
                reduce { copy(isCreateHealthError = true) }
                return@collect
            }
            val created = ((result.value as Ok<*>).value as CreateHealthDto).createdPeldaBex
            val peldaBexDto = PeldaBexDto(created.id, created.id, created.id, created.name, created.status)
            reduce { copy(selectedHealthTags = selectedHealthTags + peldaBexDto, isCreateHealthError = false) }
        }
}
