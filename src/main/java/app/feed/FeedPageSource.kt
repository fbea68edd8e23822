/*
 * Loads friend suggestions. The suspend overload calls the contact-suggestion API and keeps each
 * activity whose parsed actor has user data, mapped into a SuggestionResult. It returns
 * Resource.Success, or Resource.Error carrying the error's message. The no-argument overload wraps
 * one first-page request in a flow for the feed's opening.
 */
package app.feed

import app.account2.HomeRepository
import app.chat.ui.errorMessage
import app.data.Resource
import app.feed.model.SuggestionResult
import app.feed6.SuggestionInput
import app.mapper.ModelMapper
import app.repository.FeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok

/**
 * The friend suggestions use case that OrderViewModelFactory hands to FeedViewModel; holds only its
 * repository.
 */
class FeedPageSource(val feedRepository: FeedRepository) {
    /** The suggestions shown when the feed opens (none when the load fails). */
    operator fun invoke(): Flow<List<SuggestionResult>> = flow {
        // The SuggestionInput argument selects the suspend overload: last id 0, empty search, page
        // 1, limit 10.
        val result = invoke(SuggestionInput(lastId = 0, search = "", page = 1, limit = 10))
        // Anything other than Success becomes an empty list, errors included, so the flow always
        // emits exactly once.
        emit(if (result is Resource.Success) result.data else emptyList())
    }

    /** One page of suggestions (contact_suggestion), each suggested user from its actor. */
    suspend operator fun invoke(input: SuggestionInput): Resource<List<SuggestionResult>> =
        when (val result = (feedRepository as HomeRepository).feedApi.getContactSuggestions()) {
            is Err -> Resource.Error(result.error.errorMessage())
            is Ok -> Resource.Success(
                result.value.results.orEmpty().mapNotNull { activity ->
                    with(ModelMapper) { activity.parseDocument() }?.actor?.userData?.let { user ->
                        SuggestionResult(
                            id = user.userId,
                            bio = user.spIAm,
                            friendRequestStatus = user.friendStatus,
                            imageUrl = user.spImageUrl,
                            name = user.spName,
                            username = user.spUsername,
                            zenlaTix = user.spZenlaTix,
                        )
                    }
                }
            )
        }
}
