package app.peldabex.ui

import health.dto.HealthListDto
import kotlinx.coroutines.flow.catch
import result.Ok
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Each emission moves to the next prompt, clears the selection and collapses the list. Errors
 * still hide the loading state but do not advance; their message shows.
 */
internal suspend fun PeldaBexViewModel.setHealthTagsEffect(peldaBexIds: List<String>) {
    setHealthUseCase(peldaBexIds)
        .catch { error ->
            reduce { copy(setHealthErrorMessage = error.message) }
        }.onStart {
            showHealthLoadingEffect()
        }.onCompletion {
            hideHealthLoadingEffect()
        }.collect { result ->
            // The saved tags go back to edit profile (GoBackEditProfile, which the screen hands on).
            if (result is Ok<*>) {
                val saved = ((result.value as Ok<*>).value as HealthListDto).peldaBexList.filterNotNull()
                emitEffect(GoBackEditProfile(saved))
            }
            reduce {
                copy(
                    promptIndex = promptIndex + 1,
                    selectedHealthTags = listOf(),
                    isExpanded = false
                )
            }
        }
}
