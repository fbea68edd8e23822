/*
 * Feeds SupportViewModel's state. It seeds the selection from the profile, sets the busy flag, and
 * provides two collectors: search results become state, and save results become either a
 * GoBackEditProfile effect or an error message.
 */
package app.list

import app.dto3.PeldaBexDto
import app.errors.ServerError
import health.dto.HealthListDto
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok

/**
 * Starts the selection from the profile's saved support needs; each is keyed by its support-need
 * id, so removal by id matches what the server sent.
 */
internal suspend fun fetchedSupport(viewModel: SupportViewModel) {
    // viewModel.healthRepository is used as the profile here; a null profile gives an empty
    // selection and stores null.
    val profile = viewModel.healthRepository
    val selected = profile?.supportNeeds.orEmpty().map {
        // The same supportNeedId fills all three id arguments.
        PeldaBexDto(it.supportNeedId, it.supportNeedId, it.supportNeedId, it.name, it.status)
    }
    viewModel.reduceState { it.copy(welnetixUserProfileDto = profile, selectedSupport = selected) }
}

/** While the support needs are being saved the screen is busy (its save button off). */
internal suspend fun updateDisabledState(isFetching: Boolean, viewModel: SupportViewModel) {
    viewModel.reduceState { it.copy(isFetching = isFetching) }
}

/** The search's results (Ok(Ok(list)) or Err) into the state. */
internal class SearchResultCollector(
    private val viewModel: SupportViewModel,
    private val search: String,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that are neither Ok nor Err, such as null, change nothing.
        when (value) {
            is Ok<*> -> viewModel.reduceState(SupportSearchMapper(value, search))
            is Err<*> -> viewModel.reduceState {
                // A message is kept only when the error is a ServerError; supportFetchError is set
                // to true either way.
                it.copy(errorMessage = (value.value as? ServerError)?.message, supportFetchError = true)
            }
        }
    }
}

/** The save's result: the saved support needs go back to edit profile; an error is shown. */
internal class DestinationSelectorCollector(
    private val viewModel: SupportViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Ok<*> -> {
                // Expects Ok(Ok(HealthListDto)); any other shape throws ClassCastException here.
                // Null entries are dropped.
                val saved = ((value.value as Ok<*>).value as HealthListDto).peldaBexList.filterNotNull()
                // On success the state is left unchanged; the saved list leaves only as this
                // effect.
                viewModel.emitValue(GoBackEditProfile(saved))
            }
            is Err<*> -> viewModel.reduceState {
                // A save failure sets setSupportErrorMessage, not errorMessage, so the search's
                // empty and error flags are untouched.
                it.copy(setSupportErrorMessage = (value.value as? ServerError)?.message)
            }
        }
    }
}
