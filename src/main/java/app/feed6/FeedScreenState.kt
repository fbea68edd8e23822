package app.feed6

import app.feed.model.FeedResult
import app.feed.model.InappropriateContentAlertDto
import app.feed.model.SuggestionResult

/**
 * Default state: filter "All", nothing loading, no feeds and an empty friend status map. Screens
 * read feeds as null or empty alike.
 */
data class FeedScreenState(
    val id: String = "Feed",
    val isDropdownExpanded: Boolean = false,
    val selectedFilter: String = "All",
    val isLoading: Boolean = false,
    val isFirstTimeLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val refreshError: String? = null,
    val errorMessage: String? = null,
    val postErrorMessage: String? = null,
    val offset: Int? = null,
    val showCreatePost: Boolean = false,
    val content: String? = null,
    val userEmail: String = "",
    val postId: String? = null,
    val images: List<ByteArray>? = null,
    val altTexts: List<String>? = null,
    val imageOrientations: List<String>? = null,
    val loadMore: Boolean = false,
    val welnetixSuggestions: List<SuggestionResult>? = null,
    val feeds: List<FeedResult>? = null,
    val inappropriateContentAlertDto: InappropriateContentAlertDto? = null,
    val createPost: Xf.s_2? = null,
    val postSuccess: Boolean? = null,
    val isNextPageAvailable: Boolean = false,
    val showSearch: Boolean = false,
    val isDataUpdated: Boolean = false,
    val isInviteFriendsVisible: Boolean = false,
    val isReactionBottomSheetVisible: Boolean = false,
    val userFriendStatusMap: HashMap<Int, String> = HashMap(),
)
