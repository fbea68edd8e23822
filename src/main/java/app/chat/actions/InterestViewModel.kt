/*
 * Keeps the interest picker's state: the selection, seeded from the profile; the interest list,
 * grouped by category, for the current search text; and loading and error flags. Searches go
 * through FetchSettingsFlow and saves through SettingsListFlow, and a successful save emits
 * GoBackEditProfile with the server's list.
 */
package app.chat.actions

import app.dto2.InterestListDto
import app.dto3.InterestDto
import app.dto3.WelnetixUserProfileDto
import app.errors.ApiError
import app.interest.flow.FetchSettingsFlow
import app.interest.flow.InterestListRepositoryHolder
import app.interest.flow.InterestRepositoryHolder
import app.interest.flow.SettingsListFlow
import app.store.BaseStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import result.Err
import result.Ok

/** Intents of the interest picker. */
sealed class InterestIntent

/** Adds an interest to the selection. */
data class AddSelectInterestIntent(val interestDto: InterestDto) : InterestIntent()

/** Removes an interest (by id) from the selection. */
data class RemoveSelectInterestIntent(val interestDto: InterestDto) : InterestIntent()

/** Searches the interests by the typed text. */
data class EnterSearchIntent(val search: String) : InterestIntent()

/** The chip rows overflow the collapsed height. */
data class ToggleOverflowIntent(val isOverflowing: Boolean) : InterestIntent()

/** Shows all rows or the collapsed ones. */
data class ToggleRowIntent(val isSelected: Boolean) : InterestIntent()

/** Saves the selected interests (PUT set_interest). */
data class SetInterestIntent(val interestIds: List<Int>) : InterestIntent()

/**
 * The interest picker (edit profile): starts from the profile's interests, searches the interest
 * list (GET interests?search=) and saves the selection; the screen goes back to edit profile with
 * the saved interests.
 */
class InterestViewModel(
    val repository: WelnetixUserProfileDto?,
    val getInterestUseCase: InterestRepositoryHolder,
    val setInterestUseCase: InterestListRepositoryHolder,
) : BaseStore<InterestState, InterestIntent>(InterestState()) {

    init {
        // Seeds the selection from the profile (none when it is null) and, in a separate
        // coroutine, fetches the full list with an empty query.
        launch {
            // Each profile interest is keyed by its interestId, so removal by id matches the server's.
            val interests = repository?.interests.orEmpty().map { it.copy(id = it.interestId) }
            reduceState { copy(welnetixUserProfileDto = repository, selectedInterests = interests) }
        }
        launch { search("") }
    }

    override fun handleIntent(intent: InterestIntent) {
        // Each intent runs in its own coroutine. Adding appends without a duplicate check, so the
        // screen sends it only for interests not already selected by id, and removal drops every
        // entry with that id.
        launch {
            when (intent) {
                is AddSelectInterestIntent -> reduceState { copy(selectedInterests = selectedInterests + intent.interestDto) }
                is RemoveSelectInterestIntent ->
                    reduceState { copy(selectedInterests = selectedInterests.filter { it.id != intent.interestDto.id }) }
                is EnterSearchIntent -> search(intent.search)
                is ToggleOverflowIntent -> reduceState { copy(isOverflowing = intent.isOverflowing) }
                is ToggleRowIntent -> reduceState { copy(isExpanded = intent.isSelected) }
                is SetInterestIntent -> save(intent.interestIds)
            }
        }
    }

    private suspend fun search(query: String) {
        // enteredText is set before the request, so a reply is applied only while it still equals
        // query. Typing ar then art ignores the ar reply if it arrives last, and isLoading stays
        // true until the art reply arrives.
        reduceState { copy(isLoading = true, enteredText = query) }
        FetchSettingsFlow(getInterestUseCase, query).invoke(FlowCollector { value ->
            when (value) {
                is Ok<*> -> {
                    // The collected value wraps an Ok whose own value is the InterestListDto.
                    val list = ((value.value as Ok<*>).value as InterestListDto).interestList
                    // Interests with no category are grouped under the empty string; an empty list
                    // leaves no sections.
                    reduceState {
                        if (enteredText != query) this
                        else copy(isLoading = false, interestFetchError = false, sections = list.groupBy { it.category ?: "" })
                    }
                }
                is Err<*> -> reduceState {
                    if (enteredText != query) this
                    else copy(isLoading = false, interestFetchError = true, errorMessage = (value.value as? ApiError)?.message)
                }
            }
        })
    }

    private suspend fun save(interestIds: List<Int>) {
        // The previous save error is cleared before the request.
        reduceState { copy(isLoading = true, setInterestErrorMessage = null) }
        SettingsListFlow(setInterestUseCase, interestIds).invoke(FlowCollector { value ->
            when (value) {
                is Ok<*> -> {
                    reduceState { copy(isLoading = false) }
                    // The list the server returns, not the ids that were sent, becomes the effect
                    // the screen hands back.
                    emitValue(GoBackEditProfile(((value.value as Ok<*>).value as InterestListDto).interestList))
                }
                is Err<*> -> reduceState {
                    // On failure the screen stays open and shows the message, or no message when
                    // the error is not an ApiError.
                    copy(isLoading = false, setInterestErrorMessage = (value.value as? ApiError)?.message)
                }
            }
        })
    }
}
