/*
 * Keeps the notification screen's state in a BaseStore and turns each NotificationAction into
 * state changes or screen events. Loads run in launched coroutines: the first unread and read
 * pages at creation, and more pages on LoadMore intents or a refresh. Results reach the state
 * through update, which applies them with reduceState. Comment and profile taps and fetched chat
 * ids become screen events.
 */
package app.notification

import app.account2.RetryOptions
import app.chat.actions.DispatchLambda
import app.inapp.notification.LoadNotificationsLambda
import app.inapp.notification.NotificationRepositoryHolder
import app.inapp.notification.NotificationStoreHolder
import app.inapp.notification.NotificationStoreOwner
import app.storage.StorageRepository
import app.store.BaseStore
import app.feed.PageUseCase
import friends.FriendRequestAction
import io.getstream.chat.android.client.ChatClient
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * The in-app notification list (NotificationScreen): pages of unread and read notifications from
 * the in-app notification use cases, marking them read, and the destinations a tap opens, sent as
 * [NotificationDestination] screen events.
 */
class NotificationsViewModel(
    val getUnReadNotificationUseCase: NotificationStoreHolder,
    val getReadNotificationUseCase: NotificationStoreOwner,
    val markNotificationAsReadUseCase: NotificationRepositoryHolder,
    val client: ChatClient,
    val storageRepository: StorageRepository,
    val acceptFriendRequestUseCase: PageUseCase,
    val rejectFriendRequestUseCase: RejectFriendRequestUseCase,
) : BaseStore<NotificationScreenState, NotificationAction>(NotificationScreenState()) {

    /** The state as the frames read it. */
    val uiState get() = state

    init {
        // The screen asks for further pages only once a list is shown, so the first pages load here.
        launch(block = LoadPagesCoroutine(this))
        // Runs beside the unread load, not after it.
        launch { loadReadNotifications() }
    }

    override fun handleIntent(intent: NotificationAction) {
        // Each intent gets its own coroutine, so one slow handler, such as a friend-request
        // answer, does not hold up the next.
        launch {
            when (intent) {
                is LoadMoreUnReadNotification -> {
                    val current = state.value
                    // Once isAllUnreadLoaded is set, the intent does nothing. Otherwise the load
                    // runs in a separate coroutine and this handler ends.
                    if (!current.isAllUnreadLoaded) this@NotificationsViewModel.launch(block = LoadPagesCoroutine(this@NotificationsViewModel))
                }
                is LoadMoreReadNotification -> {
                    if (!state.value.isAllReadLoaded) this@NotificationsViewModel.launch { loadReadNotifications() }
                }
                // An empty id list (the screen leaving) marks the unread ids the last page gave.
                is MarkUnReadNotificationsAsRead -> {
                    // With ids [] and unread ids [a, b], a and b are marked. With no unread ids,
                    // null or empty, nothing is sent.
                    val ids = intent.notificationIds.ifEmpty { state.value.unreadNotificationIds.orEmpty() }
                    if (ids.isNotEmpty()) this@NotificationsViewModel.launch(block = ClearNotificationCoroutine(this@NotificationsViewModel, ids))
                }
                is PullRefreshing -> {
                    // The intent is applied to the state first, whether the refresh starts or
                    // ends.
                    update(DispatchLambda(intent, 3))
                    // Only a starting refresh resets: every field returns to its default except
                    // isPushPullRefresh, and then both loaders run again.
                    if (intent.isRefreshing) {
                        // A refresh starts both lists again from their first page.
                        setState { NotificationScreenState(isPushPullRefresh = it.isPushPullRefresh) }
                        this@NotificationsViewModel.launch(block = LoadPagesCoroutine(this@NotificationsViewModel))
                        this@NotificationsViewModel.launch { loadReadNotifications() }
                    }
                }
                is ClickOnReactionCommentNotification -> emitScreenEvent(OpenThreadScreen(intent.feedId))
                is ClickOnProfileIcon -> emitScreenEvent(OpenUserProfile(intent.userId))
                // The answer to a friend request shows on the sender's notifications (FriendRequestHandler).
                is ClickOnFriendRequestAction -> when (intent.action) {
                    // collect suspends this handler until the answer's flow completes.
                    // FriendRequestHandler gets the user id with 0 for accept and 1 for decline.
                    FriendRequestAction.ACCEPT -> acceptFriendRequestUseCase.loadPage(intent.userId).collect(FriendRequestHandler(this@NotificationsViewModel, intent.userId, 0))
                    FriendRequestAction.DECLINE -> rejectFriendRequestUseCase(intent.userId).collect(FriendRequestHandler(this@NotificationsViewModel, intent.userId, 1))
                }
                else -> Unit
            }
        }
    }

    /** The next page of read notifications, its results reduced as a read page (StateCollector mode 1). */
    private suspend fun loadReadNotifications() {
        // The page number is read once, before the load starts.
        val page = state.value.readCurrentPage
        flow(LoadNotificationsLambda(getReadNotificationUseCase, page))
            .retryWhen(RetryOptions(3, 9, null))
            .collect(StateCollector(this, 1))
    }

    /** A state reducer of the shared merged reducers (StateReducer, FlagCopier, DispatchLambda, ...). */
    suspend fun update(reducer: (Any?) -> Any?) {
        // Every reducer must return a NotificationScreenState; any other result throws
        // ClassCastException when reduceState applies it.
        val plain: (NotificationScreenState) -> NotificationScreenState = { reducer(it) as NotificationScreenState }
        reduceState(plain)
    }

    /**
     * Another name for update; it applies the reducer the same way.
     */
    suspend fun emit(reducer: (Any?) -> Any?) = update(reducer)

    /** The chat channel the messaging call gave opens as a chat screen. */
    fun fetchItem(request: FetchItemRequest) {
        // Makes no request here: the key becomes an OpenChatScreen event at once.
        emitScreenEvent(OpenChatScreen(request.itemKey))
    }
}
