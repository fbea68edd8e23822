package app.chat.ui2

import app.feed.model.FeedResult

/**
 * Immutable screen state for hashtag search; feeds and its entries may be null, so readers must
 * handle both.
 */
data class SearchHashtagScreenState(
    val searchHashtag: String? = null,
    val searchResultsAvailable: Boolean = false,
    val isFollowing: Boolean = false,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val loadMore: Boolean = false,
    val feeds: List<FeedResult?>? = null,
    val previousHashtag: String? = null,
    val isNextPageAvailable: Boolean = false,
    val isDataUpdated: Boolean = false,
    val postId:String? = null,
    val isReactionBottomSheetVisible: Boolean = false,
    val userFriendStatusMap: HashMap<Int, String> = HashMap(),
    // The cursor the shown page was loaded with (the last post id, null for the first page).
    val page: String? = null,
    val baseList: List<FeedResult?>? = null,
)
