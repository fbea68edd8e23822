/*
 * Writes one request's Result into PronounViewModel. An Err sets the error flag, with the message
 * taken from its error; an Ok is handled by kind; any other value is ignored.
 */
package app.pronoun

import app.chat.ui.errorMessage
import kotlinx.coroutines.flow.FlowCollector
import app.profile.dto.UpdateProfileResponseDto as UserProfileResponse
import result.Err
import result.Ok

/**
 * The pronoun screen's results: kind 0 the pronoun choices (all of them shown), kind 1 the saved
 * pronouns (the screen goes back). A failure of either shows its message.
 */
class RefreshPronounsContinuation(
    private val viewModel: PronounViewModel,
    private val kind: Int,
    private val pronoun: String? = null,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Err<*> -> viewModel.reduceState { state -> state.copy(isError = true, errorMessage = value.error.errorMessage()) }
            is Ok<*> -> if (kind == 0) {
                @Suppress("UNCHECKED_CAST")
                val pronouns = value.value as List<String>
                // The list replaces both the full and the filtered pronouns, so any earlier
                // filtering is reset, and the error flag is cleared.
                viewModel.reduceState { state -> state.copy(isError = false, pronouns = pronouns, filteredPronoun = pronouns) }
            } else {
                // Every kind but 0 lands here; the profile sent back carries only the pronoun
                // given at construction, which may be null.
                viewModel.sendEffect(GoBack(UserProfileResponse(pronoun = pronoun)))
            }
        }
    }
}
