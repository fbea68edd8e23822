package app.newchat

import app.chat3.UserCache
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import kotlinx.coroutines.launch

internal suspend fun buildFilter(search: String, viewModel: MessagingViewModel) {
    // Waits one second so a newer search can cancel this one before any query is sent.
    kotlinx.coroutines.delay(1000)


    val filters = mutableListOf<FilterObject>()

    filters.add(Filters.eq("banned", false)) // Exclude banned users

    // Add search filter if search text is not empty
    if (search.isNotEmpty()) {
        // An empty search skips name matching, so any allowed user can match, up to ten.
        filters.add(Filters.autocomplete("name", search))
    }


    // Only users whose ids appear in ChannelRepository.Ids can be returned.
    val userIds = UserCache.users.map { it.id.toString() }
    // Add filter to only get users whose IDs are present in friendIds
    filters.add(Filters.`in`("id", userIds))

    // Configure query request
    val request = QueryUsersRequest(
        filter = Filters.and(*filters.toTypedArray()), // Combine all filters
        offset = 0,
        limit = 10,
        presence = false,
    )

    // Query users using the filter
    viewModel.chatClient.queryUsers(request).enqueue { result ->
        result.onSuccess { users ->
            viewModel.launch { viewModel.reduceState { it.copy(users = users) } }
        }
    }
}
