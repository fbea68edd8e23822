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
) : BaseStore<ProfileState, StateAction>(ProfileState()) {

    private val likeOverrides = LinkedHashMap<String, Boolean>()
    private val commentOverrides = LinkedHashMap<String, Int>()

    init {
        // A failed profile load only clears the refreshing flag; the error message is not stored
        // here, unlike the theme switch path.
        launch {
            val ownProfile = getOwnProfileUseCase()
            if (ownProfile.isRight()) {
                reduceState { copy(welnetixUserProfileDto = ownProfile.getOrNull()) }
            } else reduceState { copy(isRefreshing = false) }
        }
    }

    fun setLoading(isRefreshing: Boolean) {
        launch {
            reduceState { copy(isRefreshing = isRefreshing) }
        }
    }

    private suspend fun handleFeedAction(action: FriendStatus) {
        // Removal results are sent by the remove-friend path itself, so this returns before any
        // result or state change.
        if (action == FriendStatus.REMOVE) return
        // The result is sent even when no profile is loaded yet
        val userProfile = state.value.welnetixUserProfileDto
        // With no profile loaded the result sent is null, and the status is still updated below.
        screenResultProvider.sendResult(userProfile?.let { UserFriendRequestResult(it.id, action.value) })
        reduceState { copy(friendStatus = action) }
    }

    override fun handleIntent(intent: StateAction) {

        launch {
            // onceOnly is applied first, so dedupe or filtering happens before any branch runs.
            when (val action = onceOnly(intent)) {
                is StateAction.FeedAction -> {

                    when (action) {
                        is StateAction.FeedAction.ClickOnFriendProfile -> {
                            reduceState { copy(isRefreshing = true) }
                        }

                        is StateAction.FeedAction.ClickOnPostComment -> {
                            state.value.welnetixUserProfileDto?.id?.let { userId ->
                                navigator.send(
                                    RootNavigationEvent.CommentClick(
                                        postId = action.feedId,
                                        target = CommentTarget.Replies.Post(postId = action.feedId),
                                        currentUserId = userId
                                    )
                                )
                            }
                        }

                        StateAction.FeedAction.ProfileAction.ClickOnAddProfile -> {
                            // Optimistic update: the status shows pending before the request
                            // completes and falls back to none on failure.
                            reduceState { copy(friendStatus = FriendStatus.PENDING) }

                            // The server status is applied only when the flag reader succeeds and
                            // its completed flag name matches "offboarding", ignoring case;
                            // otherwise the status stays pending.
                            addFriendUseCase().onRight { result ->
                                setZenlaTixUseCase().onRight { status ->
                                    if (status.completedFlagName.equals("offboarding", true)) {
                                        handleFeedAction(result.status.toFriendStatus())
                                    }
                                }
                            }.onLeft { reduceState { copy(friendStatus = FriendStatus.NONE) } }
                        }

                        StateAction.FeedAction.ProfileAction.ClickOnAcceptRequest -> {

                            // Optimistic: shown as friends at once, reset to none if the accept
                            // call fails.
                            reduceState { copy(friendStatus = FriendStatus.FRIENDS) }
                            acceptFriendRequestUseCase().onRight { result ->
                                handleFeedAction(result.status.toFriendStatus())
                            }
                                .onLeft { reduceState { copy(friendStatus = FriendStatus.NONE) } }
                        }

                        StateAction.FeedAction.ProfileAction.ClickOnCancelFriendRequest -> {

                            // There is no failure branch here, so a failed cancel still leaves the
                            // status as none.
                            reduceState { copy(friendStatus = FriendStatus.NONE) }

                            cancelFriendRequestUseCase().onRight { result ->
                                handleFeedAction(result.status.toFriendStatus())
                            }
                        }

                        is StateAction.FeedAction.ProfileAction.ClickOnUnBlockUser -> {}
                        is StateAction.FeedAction.ProfileAction.ClickOnBlockThisUser -> {blockUserUseCase(action.isBlocked)}
                        is StateAction.FeedAction.ProfileAction.ClickOnDeactivate -> {}

                        StateAction.FeedAction.ProfileAction.ClickOnActionMenu -> {
                            // Toggles the menu, so two quick clicks leave it as it was.
                            reduceState {
                                copy(
                                    isActionMenuShown = !isActionMenuShown
                                )
                            }
                        }

                        is StateAction.FeedAction.ProfileAction.ClickOnReportThisUser -> {}

                        StateAction.FeedAction.ProfileAction.ClickOnNavOut -> {
                            navigator.send(RootNavigationEvent.Back)
                        }

                        else -> {}
                    }

                }

                is StateAction.ThemeSwitch -> {
                    // The profile is reloaded before the theme is stored; on failure the old
                    // profile is kept and only the error message is set.
                    val ownProfile = getOwnProfileUseCase()
                    if (ownProfile.isRight()) {
                        reduceState { copy(welnetixUserProfileDto = ownProfile.getOrNull()) }
                    } else {
                        reduceState { copy(error = ownProfile.leftOrNull()?.message) }
                    }
                    // The theme is applied whether or not the reload succeeded.
                    reduceState { copy(themeState = intent) }
                }

                is StateAction.ThemeSwitch2 -> {
                    reduceState { copy(themeState = intent) }
                }

                StateAction.OpenDrawer -> {
                    navigator.send(RootNavigationEvent.Sidemenu)
                }

                StateAction.ClickOnNewMessage -> {
                    navigator.send(RootNavigationEvent.UserSearching)
                }

                is ClickOnFriend -> {
                    val userId = action.userId
                    // Blank ids are dropped so no navigation to an empty profile happens.
                    if (userId.isBlank()) return@launch
                    navigator.send(RootNavigationEvent.ProfileScreenClick(id = userId))
                }

                ClickOnRemoveFriend -> {
                    // State is cleared before the profile id is checked, so the menu closes and
                    // the status resets even when no profile is loaded.
                    reduceState {
                        copy(
                            isActionMenuShown = false,
                            friendStatus = FriendStatus.NONE
                        )
                    }
                    // With no loaded profile no removal result is sent.
                    val userIdToRemove = state.value.welnetixUserProfileDto
                        ?.id
                        ?: return@launch
                    screenResultProvider.sendResult(UserFriendRequestResult(userIdToRemove, FriendStatus.REMOVE.value))
                }

                else -> {}
            }
        }
    }

    fun sendMessage(message: String) {
        val userId = state.value.userId
        // Null or blank recipients are rejected before a coroutine is started.
        if (userId.isNullOrBlank()) return
        launch {
            val isOpen = chatClient.isConnected.value

            // When the socket is not connected the message is dropped, not queued.
            if (isOpen) {
                chatClient.sendChatMessage(message, userId)

            }
        }
    }
}
