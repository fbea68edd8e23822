/*
 * Immutable snapshot of the search screen: the selected filter tab, the tab list, recent and
 * suggested entries, results per category, loading and error flags, and a per-user friend status
 * map. Screens read it to pick what to draw. For example, the empty-tab messages compare
 * selectedFilter against "Tags", "Accounts" and "Posts".
 */
package app.search

import app.feed.model.FeedResult
import app.models.RecentItem
import dto.search.SearchResponse.Data.Hashtag as HashtagResult
import dto.search.SearchResponse.Data.User as UserResult

/**
 * Copies made with copy() share the same userFriendStatusMap instance, since data-class copies are
 * shallow. The filters default keeps the first four entries, so "Groups" is left out: For you,
 * Accounts, Posts, Tags.
 */
data class SearchScreenState(
    val selectedFilter: String = "For you",
    val recentItems: List<RecentItem>? = null,
    val exploreHashtags: List<String>? = null,
    val suggestedSearchTerms: List<String>? = null,
    val suggestedProfileSearches: List<String>? = null,
    val filters: List<String> = listOf("For you", "Accounts", "Posts", "Tags", "Groups").take(4),
    val searchResultsAvailable: Boolean = false,
    val searchUserResults: List<UserResult>? = null,
    val searchHashtagResults: List<HashtagResult>? = null,
    val searchEventResults: List<String>? = null,
    val searchPostResults: List<FeedResult>? = null,
    val searchGroupsResults: List<String>? = null,
    val isLoading: Boolean = false,
    val isSearchInProgress: Boolean = false,
    val isDataUpdated: Boolean = false,
    val errorMessage: String? = null,
    val postId: String? = null,
    val isReactionBottomSheetVisible: Boolean = false,
    val userFriendStatusMap: HashMap<Int, String> = HashMap()
)
