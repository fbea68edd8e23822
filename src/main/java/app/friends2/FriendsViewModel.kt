/*
 * Holds the state of a paged friends list and turns FriendsListAction intents into loads, status
 * changes and an effect that opens a chat. With no userId it pages the login user's list through
 * getFriendListUseCase; otherwise it pages that user's list through getOtherFriendListUseCase.
 * Both loaders share isLoading, currentPage, totalPage and one in-flight flag, so only one page
 * request runs at a time. Each finished request advances currentPage: page 1 replaces the list and
 * later pages append to it. Entry statuses change after add, cancel and accept calls, and also
 * when other screens send back FRIEND_STATUS_CHANGED results.
 */
package app.friends2

import app.analytics.ScreenResultProvider
import app.api.ApiClient
import app.feed.FeedPageSource2
import app.feed.ListUseCase
import app.feed.PageUseCase
import app.friends.FriendPageSource
import app.friends.FriendStatusSource
import app.friend.dto.FriendListDto
import app.store.BaseStore
import app.storage.StorageRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import result.Ok

/**
 * userId selects the list. Null or empty means the login user's own list, and any other value
 * means that user's list. It also decides whether refreshFriendStatus may remove entries.
 */
internal class FriendsViewModel(
    private val getFriendListUseCase: FriendPageSource,
    private val getOtherFriendListUseCase: FriendStatusSource,
    private val addFriendUseCase: ListUseCase,
    private val cancelFriendRequestUseCase: FeedPageSource2,
    private val acceptFriendRequestUseCase: PageUseCase,
    private val screenResultProvider: ScreenResultProvider,
    private val storageRepository: StorageRepository,
    private val chatClient: ApiClient,
    private val userId: String? = null,
) : BaseStore<FriendsListScreenState, FriendsListAction>(
    initialState = FriendsListScreenState()
) {

    // Held from the page guard until the page request completes.
    private val pageRequestInFlight = AtomicBoolean(false)

    init {
        launch {
            // This collection runs for the view model's lifetime. Each result returned to this
            // screen is applied to the entry whose id equals result.id.
            screenResultProvider.observeResult<FriendStatus>(
                key = FriendResultKey.FRIEND_STATUS_CHANGED.name
            ).collect { result ->
                refreshFriendStatus(result.id, result.data)
            }
        }

        // 初回ロードを即座にトリガー
        if(!userId.isNullOrEmpty()) {
            // The first page request starts at construction, using the paging fields from the
            // defaults of FriendsListScreenState().
            loadFriendsForUser(userId)
        }else {
            loadMoreFriends()
        }

        // 状態変化を監視
        launch {
            state.collect { currentState: FriendsListScreenState ->
            }
        }
    }

    override fun handleIntent(intent:FriendsListAction) {
        // Each intent is handled in its own coroutine, so handleIntent returns before any load or
        // request finishes.
        launch {
            when (intent) {
                is LoadMoreFriends -> {
                    // The same userId check used in init sends the request to the loader for the
                    // current list.
                    if(userId.isNullOrEmpty()) {
                        loadMoreFriends()
                    }else {
                        loadFriendsForUser(userId)
                    }
                }
                is ClickOnAddFriend -> {
                    addFriend(intent.userId)
                }
                is ClickOnAcceptFriend -> {
                    acceptRequest(intent.userId)
                }
                is ClickOnChat -> {
                    launch {
                        // ログインユーザーと相手ユーザーでチャットチャンネルを作成
                        val userList = mutableListOf(intent.userId.toString())
                        // runBlocking blocks this coroutine's thread until the stored login user
                        // id is read. The cast requires storageRepository to be a
                        // UserStorageAdapter; any other type throws ClassCastException.
                        val cleintID = runBlocking(EmptyCoroutineContext) {
                            (storageRepository as app.account2.UserStorageAdapter).userStorage.getUserId().toString()
                        }

                        // The login user comes first and the tapped user second; for example,
                        // login 7 and target 42 give ["7", "42"].
                        val subscribersList = arrayListOf(cleintID).apply {
                            addAll(userList)
                        }

                        chatClient.createChannel("messaging", "", subscribersList, emptyMap())
                            .enqueue { result ->
                                // 作成したチャンネルのチャット画面を開く
                                result.onSuccess { channel ->
                                    this@FriendsViewModel.launch {
                                        // The enqueue callback is not a coroutine, so the effect
                                        // is emitted from a new coroutine in the view model. A
                                        // failed result emits nothing.
                                        emitEffect(OpenChatScreen(channel.cid))
                                    }
                                }
                            }
                    }
                }
                is ClickOnRemoveFriend -> {
                    removeFriend(intent.userId)
                }
                is PullRefreshing -> {
                    // isPushPullRefresh is set from the intent before loading.
                    reduceState {
                        // Unlike RefreshFriends, this keeps the paging fields, so the load asks
                        // for the current currentPage. It is skipped when currentPage is already
                        // past totalPage.
                        copy(isPushPullRefresh = intent.isRefreshing)
                    }
                    if(userId.isNullOrEmpty()) {
                        loadMoreFriends()
                    }else {
                        loadFriendsForUser(userId)
                    }
                }
                // A pull loads the list again from its first page; the spinner shows until it is loaded.
                RefreshFriends -> {
                    // totalPage is also reset to 1 so the loaders' guard does not return early,
                    // because currentPage 1 is not greater than totalPage 1. A running load or a
                    // held in-flight flag still blocks it.
                    reduceState { copy(isPushPullRefresh = true, currentPage = 1, totalPage = 1) }
                    if (userId.isNullOrEmpty()) loadMoreFriends() else loadFriendsForUser(userId)
                }
                // Both toast intents only change showToastMessage: HideToastMessage always clears
                // it, and ShowToastMessage sets it from intent.isShow.
                HideToastMessage -> reduceState { copy(showToastMessage = false) }
                is ShowToastMessage -> {
                    reduceState {
                        copy(showToastMessage = intent.isShow)
                    }
                }
            }
        }
    }

    /**
     * Requests the current page of the login user's list. The request is skipped while a load
     * runs, once currentPage passes totalPage (for example currentPage 4 with totalPage 3), or
     * when another request holds pageRequestInFlight. compareAndSet is checked last, so the flag
     * is only taken when the other checks pass.
     */
    fun loadMoreFriends() {
        // 既にロード中か、全ページロード済みの場合は実行しない
        if (state.value.isLoading || state.value.currentPage > state.value.totalPage || !pageRequestInFlight.compareAndSet(false, true)) return
        launch {
            getFriendListUseCase(
                page = state.value
                    .currentPage)
                .onStart {
                    // isLoading becomes true only once the flow starts collecting, so a second
                    // call made before then is blocked by the in-flight flag alone.
                    reduceState {
                        copy(isLoading = true)
                    }
                }.onCompletion {
                    // onCompletion runs on success, error or cancellation. The flags are therefore
                    // always cleared, and currentPage advances by one even when no page came back.
                    reduceState {
                        copy(
                            isLoading = false,
                            isPushPullRefresh = false,
                            currentPage = currentPage + 1
                        )
                    }
                    // The flag is released last, so the next request sees the advanced currentPage
                    // and isLoading set to false.
                    pageRequestInFlight.set(false)
                }.collect { result ->
                    val page = ((result as? Ok<*>)?.value as? Ok<*>)?.value as? FriendListDto
                    // Only a result wrapped in two Ok layers yields a FriendListDto. Anything else
                    // gives an empty page and leaves totalPage unchanged.
                    val newFriends = page?.friends.orEmpty()
                    reduceState {
                        // currentPage still holds the requested page here, because onCompletion
                        // runs after collect. So page 1 replaces the list and page 2 onward
                        // appends to it.
                        copy(
                            totalPage = page?.metaInfo?.totalPages ?: totalPage,
                            friendList = if(state.value.currentPage == 1) {
                                // 1ページ目の場合は新規リストに置き換え
                                newFriends
                            } else {
                                // 2ページ目以降は既存リストに追加
                                friendList + newFriends
                            }
                        )
                    }
                }
        }
    }

    /**
     * Uses the same paging as loadMoreFriends, but for another user's list. The parameter shadows
     * the userId property, and the flag and page counters are shared with loadMoreFriends.
     */
    fun loadFriendsForUser(userId: String) {
        if(state.value.isLoading || state.value.currentPage > state.value.totalPage || !pageRequestInFlight.compareAndSet(false, true)) return
        launch {
            getOtherFriendListUseCase(
                state.value
                    .currentPage,
                userId = userId
            )
                .onStart {
                    reduceState {
                        copy(isLoading = true)
                    }
                }.onCompletion {
                    reduceState {
                        copy(
                            isLoading = false,
                            isPushPullRefresh = false,
                            currentPage = currentPage + 1
                        )
                    }
                    pageRequestInFlight.set(false)
                }.collect { result ->
                    val page = ((result as? Ok<*>)?.value as? Ok<*>)?.value as? FriendListDto
                    // The page is unwrapped the same way as in loadMoreFriends, so a result
                    // without two Ok layers adds nothing.
                    val newFriends = page?.friends.orEmpty()
                    reduceState {
                        copy(
                            totalPage = page?.metaInfo?.totalPages ?: totalPage,
                            friendList = if(state.value.currentPage == 1) {
                                // 1ページ目の場合は新規リストに置き換え
                                newFriends
                            } else {
                                // 2ページ目以降は既存リストに追加
                                friendList + newFriends
                            }
                        )
                    }
                }
        }
    }

    /**
     * Each value emitted by loadPage, whatever its content, marks the entry with this id as
     * REQUEST_SENT and keeps all other entries as they are. Returns the launched Job.
     */
    fun addFriend(userId: Int) = launch {
        addFriendUseCase.loadPage(userId)
            .onCompletion {

            }
            .collect {
                reduceState {
                    copy(
                        friendList = state.value
                            .friendList
                            .map {
                                if (it.id == userId)  it.updateStatus(FriendStatus.REQUEST_SENT)
                                else it
                            }
                    )
                }
            }
    }

    /**
     * Follows the same pattern as addFriend, but sets the matching entry to NONE.
     */
    fun removeFriend(userId: Int) = launch {
        cancelFriendRequestUseCase.loadPage(userId)
            .onCompletion {

            }
            .collect {
                reduceState {
                    copy(
                        friendList = state.value
                            .friendList
                            .map {
                                if (it.id == userId) it.updateStatus(FriendStatus.NONE)
                                else it
                            }
                    )
                }
            }
    }

    /**
     * Follows the same pattern as addFriend, but sets the matching entry to FRIENDS.
     */
    fun acceptRequest(userId: Int) = launch {

        acceptFriendRequestUseCase.loadPage(userId)
            .onCompletion {

            }
            .collect {
                reduceState {
                    copy(
                        friendList = state.value
                            .friendList
                            .map {
                                if (it.id == userId) it.updateStatus(FriendStatus.FRIENDS)
                                else it
                            }
                    )
                }
            }

    }

    // indexと画面から戻ってきたことで取得したtargetStatusを元にreduceStateする
    private suspend fun refreshFriendStatus(
        index: Int,
        targetStatus: FriendStatus
    ) {
        // On the login user's own list, an entry that was WAIT_FOR_ACCEPT and is now NO_FRIEND is
        // removed instead of updated; any other matching entry gets the new status.
        if (targetStatus == FriendStatus.NONE && userId.isNullOrEmpty())  {
            reduceState {
                // An entry with id index whose friendRequestStatus resolves to REQUEST_SENT is
                // dropped, and any other entry with that id is set to NONE. For example, result
                // (5, NONE) removes a REQUEST_SENT entry 5 but marks a FRIENDS entry 5 as NONE.
                copy(friendList = friendList.filter { !(it.id == index && FriendStatus.findFriendStatus(it.friendRequestStatus) == FriendStatus.REQUEST_SENT) }.map { if (it.id == index) it.updateStatus(targetStatus) else it })
            }
        } else {
            // On another user's list, or for any status other than NONE, every entry whose id
            // equals index gets targetStatus and nothing is removed.
            reduceState {
                copy(
                    friendList = friendList.map { friend ->
                        if (friend.id == index) {
                            friend.updateStatus(targetStatus)
                        } else friend
                    }
                )
            }
        }
    }
}
