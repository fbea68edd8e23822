package app.profile

import app.dto3.SocialTypeWiseDto
import app.dto3.WelnetixUserProfileDto
import app.feed.model.FeedResult
import app.feed.model.InappropriateContentAlertDto
import app.feed.model.SuggestionResult
import dto.WelnetixUserDto

/**
 * Immutable snapshot of the profile screen, so every change builds a new copy and nothing edits it
 * in place. The mutable ArrayList and HashMap fields are the exception: mutating them in place
 * changes the contents without producing a new state, and two copies made by copy() hold the same
 * instance. Nullable fields such as userFeeds, postSuccess and welnetixUserProfileDto use null to
 * mean no value yet, which differs from an empty list or false. isOwnProfile defaults to true.
 */
data class ProfileState(
    val isExpanded: Boolean = false,
    val isProfileLoading: Boolean = false,
    val isZenlaTixLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val refreshError: String? = null,
    val isLoading: Boolean = false,
    val zenlaTix: String? = null,
    val welnetixUserProfileDto: WelnetixUserProfileDto? = null,
    val showZenlaTixResetInfo: Boolean = false,
    val showCreatePost: Boolean = false,
    val showExpandButton: Boolean = false,
    val loadMore: Boolean = false,
    val isNextPageAvailable: Boolean = false,
    val isShowHomeLocation: Boolean = false,
    val isShowSocial: Boolean = false,
    val socialTypeWiseDtoList: ArrayList<SocialTypeWiseDto> = arrayListOf(),
    val isPushPullRefresh: Boolean = false,
    val openSocialAppState: OpenSocialAppState = OpenSocialAppState(),
    val showAltText: Boolean = false,
    val selectedAltTextValue: String = "",
    val userId: String = "",
    val isOwnProfile: Boolean = true,
    val userFeeds: List<FeedResult?>? = null,
    val isUserBlocked: Boolean = false,
    val isShowOtherUserAction: Boolean = false,
    val isShowUserReportOptions: Boolean = false,
    val showUserBlockAlert: Boolean = false,
    val showUserReportAlert: Boolean = false,
    val userFriendStatusMap: HashMap<Int, String> = hashMapOf(),
    val isDataUpdated: Boolean = false,
    val createPost: CommentNode? = null,
    val postSuccess: Boolean? = null,
    val postErrorMessage: String? = null,
    val inappropriateContentAlertDto: InappropriateContentAlertDto? = null,
    val images: List<ByteArray?>? = null,
    val altTexts: List<String>? = null,
    val postId: String? = null,
    val isReactionBottomSheetVisible: Boolean = false,
    val content: String? = null,
    val blockedUserList: List<WelnetixUserDto?> = emptyList(),
    val imageOrientations: List<String>? = null,
    val welnetixSuggestions: List<SuggestionResult?>? = null
)
