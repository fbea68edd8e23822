/*
 * Maps every profile health tag to a PeldaBexDto and writes the profile and the selection in one
 * reduceState, replacing any earlier selection; an empty tag list clears it.
 */
package app.peldabex.ui

import app.dto3.PeldaBexDto

/**
 * Starts the selection from the profile's health tags; each is keyed by its tag id, so removal by
 * id matches what the server sent.
 */
internal suspend fun PeldaBexViewModel.refreshHealthTagsEffect() {
    val selected = userProfileDto.healthTags.map {
        PeldaBexDto(it.peldaBexId, it.peldaBexId, it.peldaBexId, it.name, it.status)
    }
    reduceState { copy(welnetixUserProfileDto = userProfileDto, selectedHealthTags = selected) }
}
