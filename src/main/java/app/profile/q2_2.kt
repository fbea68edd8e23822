package app.profile

import app.account.GetOwnProfileUseCase
import app.account.OwnProfileQueryUseCase
import app.analytics.ScreenResultProvider
import app.chat.modules.SubscriptionManager
import app.continuations.UserDataRepository
import app.feed.FeedPageSource2
import app.feed.ItemsSaver
import app.feed.ListUseCase
import app.feed.PageUseCase
import app.network.ApiClient
import app.onboarding2.OnboardingFlagReader
import app.storage.StorageRepository
import app.store.BaseStore
import app.user.BlockUnblockUserUseCase
import app.user.BlockUserByIdUseCase
import app.user.BlockUserUseCase
import app.user.ReportUserUseCase
import app.friends2.FriendStatus
import result.Err
import result.Ok
import java.util.LinkedHashMap
import kotlinx.coroutines.launch

/**
 * Holds profile screen state; every intent is handled in its own launched coroutine, so intents
 * may complete out of order.
 */
class ProfileViewModel(
    private val getOwnProfileUseCase: GetOwnProfileUseCase,
    private val setZenlaTixUseCase: OnboardingFlagReader,
    private val storageRepository: StorageRepository,
    private val screenResultProvider: ScreenResultProvider,
    private val getUserFeedsUseCase: OwnProfileQueryUseCase,
    private val addFriendUseCase: ListUseCase,
    private val cancelFriendRequestUseCase: FeedPageSource2,
    private val acceptFriendRequestUseCase: PageUseCase,
    private val blockUserUseCase: BlockUnblockUserUseCase,
    val createPostUseCase: ItemsSaver,
    private val unBlockUserUseCase: BlockUserByIdUseCase,
    private val getBlockedUserUseCase: BlockUserUseCase,
    private val reportUserFromProfileUseCase: ReportUserUseCase,
    private val targetUserId: String? = null,
    private val userChannelActionCableUseCase: SubscriptionManager,
    private val chatClient: ApiClient,
    private val userStorage: UserDataRepository
) : BaseStore<ProfileState, Any>(ProfileState()) {

    private val likeOverrides = LinkedHashMap<String, Boolean>()
    private val commentOverrides = LinkedHashMap<String, Int>()

    /** The list's loading flag, which the refresh and paging paths set. */
    fun setLoading(isLoading: Boolean) {
        launch {
            reduceState { copy(isLoading = isLoading) }
        }
    }

    /**
     * The screen's intents: those of [StateAction] and of [SocialAction] (the profile screen and
     * IntentAdapter kind 21 send both). Each is handled in its own launched coroutine, so intents
     * may complete out of order.
     */
    override fun handleIntent(intent: Any) {
        launch {
            when (intent) {
                is ClickOnFriend -> {
                    val userId = intent.userId
                    // Blank ids are dropped so no navigation to an empty profile happens.
                    if (userId.isBlank()) return@launch
                    sendEffect(OpenOtherProfile(userId))
                }

                ClickOnRemoveFriend -> {
                    // State is cleared before the profile id is checked, so the menu closes and
                    // the status resets even when no profile is loaded.
                    reduceState {
                        copy(
                            isShowOtherUserAction = false,
                            welnetixUserProfileDto = welnetixUserProfileDto?.copy(friendRequestStatus = FriendStatus.NONE.status)
                        )
                    }
                    // With no loaded profile no removal result is sent.
                    val userIdToRemove = state.value.welnetixUserProfileDto
                        ?.id
                        ?: return@launch
                    screenResultProvider.send(UserFriendRequestResult(userIdToRemove, FriendStatus.REMOVED_FRIEND.status))
                }

                is ShowCreatePost -> reduceState { copy(showCreatePost = intent.isVisible) }

                ClearCreatePost -> reduceState { copy(createPost = null) }

                ClearErrors -> reduceState {
                    copy(isError = false, errorMessage = null, refreshError = null, postErrorMessage = null)
                }

                is ClickExpand -> reduceState { copy(isExpanded = intent.isExpand) }

                is ShowAltText -> reduceState { copy(showAltText = intent.show, selectedAltTextValue = intent.altText) }

                is ShowOtherUserAction -> reduceState { copy(isShowOtherUserAction = intent.isShow) }

                // The other-user menu is closed first so it never shows under the report options
                // or the block alert.
                is ShowReportOptions -> reduceState {
                    copy(isShowOtherUserAction = false, isShowUserReportOptions = intent.show)
                }

                is ShowUserReportAlert -> reduceState { copy(showUserReportAlert = intent.show) }

                is ShowReactions -> reduceState {
                    copy(postId = intent.postId, isReactionBottomSheetVisible = intent.postId != null)
                }

                is ShowUserBlockAlert -> reduceState {
                    copy(isShowOtherUserAction = false, showUserBlockAlert = intent.show)
                }

                is OpenAppLeaveDialog -> reduceState { copy(openSocialAppState = intent.openSocialAppState) }

                CloseAppLeaveDialog -> reduceState {
                    copy(openSocialAppState = openSocialAppState.copy(isShowAppLeaveDialog = false))
                }

                is OpenSocialApp -> {
                    // The leave dialog is cleared before the screen opens the other app.
                    reduceState { copy(openSocialAppState = OpenSocialAppState()) }
                    sendEffect(intent)
                }

                is ClickOnEditProfile -> sendEffect(OpenEditProfileScreen(intent.welnetixUserProfileDto))

                ClickOnSettings -> sendEffect(OpenSettingsScreen)

                ShowInappropriateContentError -> {
                    // A stored alert shows its own dialog, otherwise the community-guideline
                    // dialog is shown; the alert is cleared either way so it is shown only once.
                    val alert = state.value.inappropriateContentAlertDto
                    sendEffect(if (alert != null) ShowInappropriateContentErrorDialog(alert) else ShowCommunityGuidelineDialog)
                    reduceState { copy(inappropriateContentAlertDto = null) }
                }

                is RemovePostFromFeeds -> reduceState {
                    copy(userFeeds = userFeeds?.filterNot { it?.id == intent.postId })
                }

                // The error is stored before the pending post leaves the list.
                is RemovePostError -> reduceState {
                    copy(postErrorMessage = intent.error, userFeeds = userFeeds?.filterNot { it?.id == intent.postId })
                }

                is RemoveSuggestedWelnetix -> reduceState {
                    copy(welnetixSuggestions = welnetixSuggestions?.filterNot { it?.id == intent.userId })
                }

                is PullRefreshing -> reduceState { copy(isPushPullRefresh = intent.isStarted) }

                is ClickOnBlockUser -> {
                    blockUserUseCase.blockUser(intent.userId).collect { result ->
                        when (result) {
                            is Ok -> reduceState { copy(isUserBlocked = true, showUserBlockAlert = false) }
                            is Err -> reduceState { copy(isError = true, errorMessage = result.error?.toString()) }
                        }
                    }
                }

                is ClickOnUnBlockUser -> {
                    // The blocked flag is cleared at once, before the unblock call has finished.
                    reduceState { copy(isUserBlocked = false) }
                    unBlockUserUseCase.blockUser(intent.userId).collect { result ->
                        if (result is Err) reduceState { copy(isError = true, errorMessage = result.error?.toString()) }
                    }
                }

                else -> {}
            }
        }
    }

    /** Applies one of the shrinker-merged reducers (StateReducer and its kin) to the state. */
    suspend fun emitUpdate(reducer: Function1<Nothing, Any?>) = reduceState(reducer)
}
