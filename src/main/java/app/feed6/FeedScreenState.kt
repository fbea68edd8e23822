/*
 * Holds the feed screen's UI state as one immutable data class whose defaults form the starting
 * state. The companion adds a masked copy that the state reducers use. Each change produces a new
 * value through copy or copyMasked rather than changing fields in place.
 */
package app.feed6

import app.feed.model.FeedResult
import app.feed.model.InappropriateContentAlertDto
import app.feed.model.SuggestionResult

/**
 * Every field has a default, so FeedScreenState() is the opening state: filter "All", nothing
 * loading, no feeds or errors, and a new empty friend-status map for each instance. Equality
 * compares every field, and the ByteArrays inside images compare by reference. Two states holding
 * equal bytes in different arrays are therefore unequal.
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
    val createPost: Pair<String, FeedResult?>? = null,
    val postSuccess: Boolean? = null,
    val isNextPageAvailable: Boolean = false,
    val showSearch: Boolean = false,
    val isDataUpdated: Boolean = false,
    val isInviteFriendsVisible: Boolean = false,
    val isReactionBottomSheetVisible: Boolean = false,
    val userFriendStatusMap: HashMap<Int, String> = HashMap(),
    // FeedViewModel's paging and live-update fields: the next suggestions page, and what a live
    // update clears
    val currentPage: Int = 1,
    val gradientGroups: List<Any>? = null,
    val realTime: List<Any>? = null,
    // The feed list's position, saved when the feed reloads (StateUpdater kinds 0 and 1)
    val localScrollPosition: Int = 0,
) {
    companion object {
        /**
         * The compiled copy with its default mask, as the state reducers call it: a set bit of
         * [mask] (bit n for the n-th field) keeps the field's current value, a clear bit takes the
         * argument. The calls pass no argument for id, refreshError and userEmail; a clear bit 6
         * sets refreshError to null.
         */
        @JvmStatic
        fun copyMasked(
            state: FeedScreenState,
            isDropdownExpanded: Boolean,
            selectedFilter: String?,
            isLoading: Boolean,
            isFirstTimeLoading: Boolean,
            isRefreshing: Boolean,
            errorMessage: String?,
            postErrorMessage: String?,
            offset: Int?,
            showCreatePost: Boolean,
            content: String?,
            postId: String?,
            images: List<ByteArray>?,
            altTexts: List<String>?,
            imageOrientations: List<String>?,
            loadMore: Boolean,
            welnetixSuggestions: List<SuggestionResult>?,
            feeds: List<FeedResult>?,
            inappropriateContentAlertDto: InappropriateContentAlertDto?,
            createPost: Pair<String, FeedResult?>?,
            postSuccess: Boolean?,
            isNextPageAvailable: Boolean,
            showSearch: Boolean,
            isDataUpdated: Boolean,
            isInviteFriendsVisible: Boolean,
            isReactionBottomSheetVisible: Boolean,
            userFriendStatusMap: HashMap<Int, String>?,
            mask: Int,
        ): FeedScreenState {
            // Infix `and` binds tighter than `!=`, so this reads (mask and (1 shl bit)) != 0.
            // Example: mask 8 (binary 1000) sets only bit 3, so isLoading keeps its current value
            // and every other listed field takes its argument. Bits 0 and 12 are never tested, and
            // bits above 28 match no field.
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            // copy leaves unnamed fields as they are, so id, userEmail, currentPage,
            // gradientGroups, realTime and localScrollPosition always carry over. If bit 2 or bit
            // 28 is clear and selectedFilter or userFriendStatusMap is null, the !! throws
            // NullPointerException.
            return state.copy(
                isDropdownExpanded = if (keeps(1)) state.isDropdownExpanded else isDropdownExpanded,
                selectedFilter = if (keeps(2)) state.selectedFilter else selectedFilter!!,
                isLoading = if (keeps(3)) state.isLoading else isLoading,
                isFirstTimeLoading = if (keeps(4)) state.isFirstTimeLoading else isFirstTimeLoading,
                isRefreshing = if (keeps(5)) state.isRefreshing else isRefreshing,
                refreshError = if (keeps(6)) state.refreshError else null,
                errorMessage = if (keeps(7)) state.errorMessage else errorMessage,
                postErrorMessage = if (keeps(8)) state.postErrorMessage else postErrorMessage,
                offset = if (keeps(9)) state.offset else offset,
                showCreatePost = if (keeps(10)) state.showCreatePost else showCreatePost,
                content = if (keeps(11)) state.content else content,
                postId = if (keeps(13)) state.postId else postId,
                images = if (keeps(14)) state.images else images,
                altTexts = if (keeps(15)) state.altTexts else altTexts,
                imageOrientations = if (keeps(16)) state.imageOrientations else imageOrientations,
                loadMore = if (keeps(17)) state.loadMore else loadMore,
                welnetixSuggestions = if (keeps(18)) state.welnetixSuggestions else welnetixSuggestions,
                feeds = if (keeps(19)) state.feeds else feeds,
                inappropriateContentAlertDto =
                    if (keeps(20)) state.inappropriateContentAlertDto else inappropriateContentAlertDto,
                createPost = if (keeps(21)) state.createPost else createPost,
                postSuccess = if (keeps(22)) state.postSuccess else postSuccess,
                isNextPageAvailable = if (keeps(23)) state.isNextPageAvailable else isNextPageAvailable,
                showSearch = if (keeps(24)) state.showSearch else showSearch,
                isDataUpdated = if (keeps(25)) state.isDataUpdated else isDataUpdated,
                isInviteFriendsVisible = if (keeps(26)) state.isInviteFriendsVisible else isInviteFriendsVisible,
                isReactionBottomSheetVisible =
                    if (keeps(27)) state.isReactionBottomSheetVisible else isReactionBottomSheetVisible,
                userFriendStatusMap = if (keeps(28)) state.userFriendStatusMap else userFriendStatusMap!!,
            )
        }
    }
}
