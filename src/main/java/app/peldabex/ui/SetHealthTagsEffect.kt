package app.peldabex.ui

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Each emission moves to the next prompt, clears the selection and collapses the list. Errors
 * still hide the loading state but do not advance.
 */
internal suspend fun PeldaBexViewModel.setHealthTagsEffect(peldaBexIds: List<String>) {
    setHealthUseCase(peldaBexIds)
        .catch { error ->
        }.onStart {
            showHealthLoadingEffect()
        }.onCompletion {
            hideHealthLoadingEffect()
        }.collect { healthTags ->
            submit {
                copy(
                    promptIndex = promptIndex + 1,
                    selectedHealthTags = listOf(),
                    isExpanded = false
                )
            }
        }
}
