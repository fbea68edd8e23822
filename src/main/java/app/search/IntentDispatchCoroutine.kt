/*
 * Turns each search screen intent into a state update or background work, branching on the
 * intent's type. Most branches rewrite state through updateState with copy and clear isLoading.
 * Slower work runs inside launch, so dispatchIntent returns before that work finishes.
 */
package app.search

import app.icebreaker.IceBreakerLambda
import kotlinx.coroutines.launch

/**
 * A null intent, or any type not matched below, fails every is check and changes nothing.
 */
internal suspend fun SearchViewModel.dispatchIntent(intent: SearchIntent?) {


    if (intent is ShowRecentSearches) {
        val recentItems = userStorage.getRecentItems()
        updateState {
            copy(
                recentItems = recentItems,
                isLoading = false
            )
        }
    } else if (intent is ShowSearchSuggestions) {
        updateState {
            // Suggestions come from fixed lists, keeping each entry that contains the query
            // case-sensitively: the query "Test" keeps Test, Test3 and Test2 as terms and only
            // Test as a profile.
            copy(
                suggestedSearchTerms = listOf("Test", "Test3", "Test2").filter { it.contains(intent.searchQuery) },
                suggestedProfileSearches = listOf("Username", "Test", "Jordan").filter { it.contains(intent.searchQuery) }, isLoading = false
            )
        }
    } else if (intent is ShowReactions) {
        updateState {
            copy(
                postId = intent.postId, isReactionBottomSheetVisible = intent.isReactionBottomSheetVisible, isLoading = false
            )
        }
    } else if (intent is SelectFilter) {
        updateState {
            copy(
                selectedFilter = intent.filter, isLoading = false
            )
        }
    } else if (intent is GetSearchResult) {
        val searchTerm = intent.searchTerm
        // trim makes a whitespace-only term such as "  " count as blank, so it takes the else
        // branch.
        if (searchTerm.trim().length > 0) {
            launch { reloadBanner(searchTerm) }
        } else {
            // A blank term stops any running search
            searchJob?.cancel(null)
            updateState {
                copy(
                    isLoading = false
                )
            }
        }
    } else if (intent is AddReactionUser) {
        val postId = intent.foreignId
        val reaction = intent.reaction
        // Stores the reaction under the foreign id, replacing any earlier one for that key.
        launch { pagesById[postId] = reaction }
    } else if (intent is RemovePostError) {
        updateState {

            // ifEmpty turns an empty error text into null, so no blank message is shown.
            copy(
                isLoading = false,
                errorMessage = intent.error.ifEmpty { null }
            )
        }
        launch { restoreBanner(intent.postId) }
    } else if (intent is RemovePostFromFeeds) {
        launch { removeEntry(intent.postId) }
    } else if (intent is RemovePostFromList) {
        // Drops the saved position and post that removeEntry stored for this id.
        pendingRequests.remove(intent.postId)
    } else if (intent is RemoveReaction) {
        launch { ReplyRemover(this@dispatchIntent, intent.reactionId)() }
    } else if (intent is RemoveRecentItem) {

        userStorage.removeRecentItem(intent.recentItem)
        val recentItemsAfterRemoval = userStorage.getRecentItems()
        updateState {
            copy(
                recentItems = recentItemsAfterRemoval.filter { it.id != null },
                isLoading = false
            )
        }
    } else if (intent is ClearError) {
        updateState { copy(errorMessage = null) }
    } else if (intent is UpdateFriendStatus) {
        val postId = intent.postId
        val stackScopeKey = intent.userId
        updateItems(listOf(stackScopeKey), null, IceBreakerLambda(this, stackScopeKey, 3, postId))
    }
}
