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
import app.account.OwnProfileQueryLambda
import app.account.ProfileByIdLambda
import app.dto3.ProfileDto
import app.errors.ApiError
import app.feed.model.FeedListDto
import app.friends2.FriendStatus
import app.user.ReportUserSuspendAction
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.flow.flow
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

    /** The id of the last post loaded, below which the next page starts; null before the first page. */
    private var nextPageKey: String? = null

    /**
     * Loads the profile the screen shows (the user it was opened for, else the signed-in user's
     * own) and the first page of their posts; a failed load only stores its message. The screen's
     * start sends the first load (PullRefreshing).
     */
    private suspend fun loadProfile() {
        val ownUserId = userStorage.getUserId().toString()
        val profileId = targetUserId?.takeIf { it.isNotBlank() } ?: ownUserId
        reduceState { copy(userId = profileId, isOwnProfile = profileId == ownUserId, isProfileLoading = true) }
        flow(ProfileByIdLambda(getOwnProfileUseCase, profileId)).collect { result ->
            when (result) {
                is Ok -> {
                    val profile = ((result.value as Ok<*>).value as ProfileDto?)?.user
                    reduceState {
                        copy(
                            isProfileLoading = false,
                            welnetixUserProfileDto = profile,
                            isUserBlocked = FriendStatus.findFriendStatus(profile?.friendRequestStatus) == FriendStatus.FRIEND_BLOCKED
                        )
                    }
                }
                is Err -> reduceState { copy(isProfileLoading = false, isError = true, errorMessage = messageOf(result)) }
            }
        }
        nextPageKey = null
        loadPosts()
    }

    /**
     * Loads the next page of the user's posts (the first while [nextPageKey] is null; the feed's next link tells whether there is another) and adds it
     * to the list, each post once; the refresh and paging flags end either way.
     */
    private suspend fun loadPosts() {
        val authorId = state.value.userId.toIntOrNull() ?: return
        val isFirstPage = nextPageKey == null
        // The first page is asked for with an empty key, which the feed takes as no key.
        flow(OwnProfileQueryLambda(getUserFeedsUseCase, authorId, nextPageKey ?: "")).collect { result ->
            when (result) {
                is Ok -> {
                    val page = (result.value as Ok<*>).value as FeedListDto
                    page.results.lastOrNull()?.id?.let { nextPageKey = it }
                    reduceState {
                        copy(
                            isLoading = false,
                            loadMore = false,
                            isPushPullRefresh = false,
                            isNextPageAvailable = page.next.isNotBlank(),
                            userFeeds = ((if (isFirstPage) emptyList() else userFeeds.orEmpty()) + page.results).distinctBy { it?.id }
                        )
                    }
                }
                is Err -> reduceState {
                    copy(isLoading = false, loadMore = false, isPushPullRefresh = false, refreshError = messageOf(result))
                }
            }
        }
    }

    /**
     * Sets the shown profile's friend status and hands the change to the screens that list friends;
     * with no profile loaded nothing changes.
     */
    private suspend fun updateFriendStatus(status: FriendStatus) {
        val profile = state.value.welnetixUserProfileDto ?: return
        reduceState { copy(welnetixUserProfileDto = welnetixUserProfileDto?.copy(friendRequestStatus = status.status)) }
        screenResultProvider.send(UserFriendRequestResult(profile.id, status.status))
    }

    /** The server's message of a failed call (the report's reply wraps its error once more). */
    private fun messageOf(result: Err<*>): String? = when (val error = result.error) {
        is Err<*> -> messageOf(error)
        is ApiError -> error.message
        else -> error?.toString()
    }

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
                // The friend count opens the friends list: mine on my own profile, else theirs (EffectHandler's ClickOnFriend).
                is ClickOnFriend -> {
                    val userId = intent.userId
                    // Blank ids are dropped so no navigation to an empty profile happens.
                    if (userId.isBlank()) return@launch
                    sendEffect(if (state.value.isOwnProfile) OpenFriendListScreen else OpenOtherFriendListScreen(userId))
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
                    // The server ends the friendship as the friends list's removal does.
                    cancelFriendRequestUseCase.loadPage(userIdToRemove).collect { result ->
                        if (result is Err<*>) reduceState { copy(isError = true, errorMessage = messageOf(result)) }
                    }
                    screenResultProvider.send(UserFriendRequestResult(userIdToRemove, FriendStatus.REMOVED_FRIEND.status))
                }

                // Today's spoon status, tapped on the own profile, is saved and shown.
                is ClickOnZenlaTix -> runCatching { setZenlaTixUseCase(intent.zenlaTix).collect { } }
                    .onSuccess { reduceState { copy(welnetixUserProfileDto = welnetixUserProfileDto?.copy(zenlaTix = intent.zenlaTix)) } }
                    .onFailure { error -> reduceState { copy(isError = true, errorMessage = error.message) } }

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

                is PullRefreshing -> {
                    // Errors are cleared and the profile and its first page reloaded.
                    reduceState { copy(isPushPullRefresh = intent.isStarted, isError = false, errorMessage = null, refreshError = null) }
                    loadProfile()
                }

                LoadMore -> {
                    // No request while one is running or after the last page.
                    if (state.value.loadMore || !state.value.isNextPageAvailable) return@launch
                    reduceState { copy(loadMore = true) }
                    loadPosts()
                }

                ClickOnAddFriend -> {
                    val userId = state.value.welnetixUserProfileDto?.id ?: return@launch
                    addFriendUseCase.loadPage(userId).collect { result ->
                        when (result) {
                            is Ok -> updateFriendStatus(FriendStatus.REQUEST_SENT)
                            is Err -> reduceState { copy(isError = true, errorMessage = messageOf(result)) }
                        }
                    }
                }

                ClickOnAcceptFriend -> {
                    val userId = state.value.welnetixUserProfileDto?.id ?: return@launch
                    acceptFriendRequestUseCase.loadPage(userId).collect { result ->
                        when (result) {
                            is Ok -> updateFriendStatus(FriendStatus.FRIENDS)
                            is Err -> reduceState { copy(isError = true, errorMessage = messageOf(result)) }
                        }
                    }
                }

                is ClickOnChat -> {
                    // The conversation is the one channel between the signed-in user and this one.
                    val me = userStorage.getUserId().toString()
                    val channel = ChatClient.instance().createChannel("messaging", "", listOf(me, intent.userId), emptyMap()).await()
                    channel.getOrNull()?.cid?.let { sendEffect(OpenChatScreen(it)) }
                }

                is ClickOnReportUser -> {
                    val userId = state.value.welnetixUserProfileDto?.id ?: return@launch
                    flow(ReportUserSuspendAction(reportUserFromProfileUseCase, userId, intent.reason)).collect { result ->
                        when (result) {
                            is Ok -> reduceState { copy(isShowUserReportOptions = false, showUserReportAlert = true) }
                            is Err -> reduceState { copy(isShowUserReportOptions = false, isError = true, errorMessage = messageOf(result)) }
                        }
                    }
                }

                is ClickOnBlockUser -> {
                    blockUserUseCase.blockUser(intent.userId).collect { result ->
                        when (result) {
                            is Ok -> reduceState { copy(isUserBlocked = true, showUserBlockAlert = false) }
                            is Err -> reduceState { copy(isError = true, errorMessage = messageOf(result)) }
                        }
                    }
                }

                is ClickOnUnBlockUser -> {
                    // The blocked flag is cleared at once, before the unblock call has finished.
                    reduceState { copy(isUserBlocked = false) }
                    unBlockUserUseCase.blockUser(intent.userId).collect { result ->
                        if (result is Err) reduceState { copy(isError = true, errorMessage = messageOf(result)) }
                    }
                }

                else -> {}
            }
        }
    }

    /** Applies one of the shrinker-merged reducers (StateReducer and its kin) to the state. */
    suspend fun emitUpdate(reducer: Function1<Nothing, Any?>) = reduceState(reducer)
}
