package app.feed6

import app.analytics.ScreenResultProvider
import app.chat.modules.SubscriptionManager
import app.continuations.UserDataRepository
import app.data.Resource as Result
import app.feed.CountUpdater
import app.feed.FeedPageSource
import app.feed.FeedSyncSource
import app.feed.ItemsSaver
import app.ipc.CoroutineLauncher
import app.network.ApiClient
import app.storage.StorageRepository
import app.store.BaseStore

/**
 * Store for the feed screen; init starts feed loading, channel sync and suggestions collection at
 * construction.
 */
class FeedViewModel(
    val screenResultProvider: ScreenResultProvider,
    val userChannelActionCableUseCase: SubscriptionManager,
    val getFeedsUseCase: CountUpdater,
    val getPostUseCase: FeedSyncSource,
    val suggestionsUseCase: FeedPageSource,
    val createPostUseCase: ItemsSaver,
    val storageRepository: StorageRepository,
    val userStorage: UserDataRepository,
    val amplitude: com.amplitude.android.Amplitude,
    val client: ApiClient,
    val consumer: app.cable.Consumer,
    val firebaseRemoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig
) : BaseStore<FeedScreenState, TabEvent>(FeedScreenState()) {

    /**
     * Insertion-ordered map of posts keyed by id.
     */
    val pendingPosts = LinkedHashMap<String, Any?>()

    // The feed list's position, which a reload saves into the state
    val scrollPositionProvider = ScrollPositionProvider()

    // Temporarily removed posts (id -> index and post)
    val removedPosts = LinkedHashMap<String, Pair<Int, Any>>()

    /**
     * The when has no branches yet, so every intent launches a coroutine that does nothing.
     */
    override fun handleIntent(intent: TabEvent) {
        CoroutineLauncher.launch(this) {
            when (intent) {

            }
        }
    }

    // ------------------------
    // Initialization Blocks (corresponds to init)
    // ------------------------
    init {
        // 1. Load feeds (local + remote)
        CoroutineLauncher.launch(this) {
            // Collects local and remote feeds; refresh runs in a separate coroutine so it is not
            // blocked by this endless collect.
            getFeedsUseCase().collect { feeds ->
                reduceState { copy(feeds = feeds) }
            }
        }
        CoroutineLauncher.launch(this){
            getFeedsUseCase.refresh()
        }

        // 2. Handle active channel subscription
        CoroutineLauncher.launch(this) {
            userChannelActionCableUseCase().collect { event ->
                if (event.isActiveChannel()) {
                    // Real-time updates merge into the current feeds and clear gradientGroups and
                    // realTime.
                    getPostUseCase.startSync { feeds ->
                        val currentFeeds = state.value.feeds?.toMutableList() ?: mutableListOf()
                        collectFeeds(currentFeeds, feeds) { updatedFeeds ->
                            reduceState { copy(feeds = updatedFeeds.toMutableList(), gradientGroups = emptyList(), realTime = emptyList()) }
                        }
                    }
                } else {
                    // Stops syncing when the channel is not active.
                    getPostUseCase.clear()
                }
            }
        }

        // 3. Suggestions
        CoroutineLauncher.launch(this) {
            suggestionsUseCase().collect { suggestions ->
                reduceState { copy(welnetixSuggestions = suggestions) }
            }
        }
    }

    /**
     * Refresh restarts at page 1 and lastId 0; otherwise continues from the stored page and
     * lastId.
     */
    fun loadPosts(isRefresh: Boolean = false, searchKey: String? = null) {
        CoroutineLauncher.launch(this) {
            val currentState = state.value

            // 1. Prevent duplicate requests
            if (currentState.isLoading || currentState.loadMore) {
                return@launch
            }

            // 2. Set loading states
            reduceState {
                if (isRefresh) copy(isRefreshing = true, isNextPageAvailable = true)
                else copy(loadMore = true)
            }

            // 3. Validate pagination
            val currentPage = if (isRefresh) 1 else currentState.currentPage
            // Uses the snapshot from before the loading flags were set, so a refresh is never
            // stopped here.
            if (!isRefresh && !currentState.isNextPageAvailable) {
                reduceState {
                    copy(
                        loadMore = false,
                        errorMessage = null,
                        isNextPageAvailable = false,
                        isLoading = false,
                        isRefreshing = false
                    )
                }
                return@launch
            }

            // 4. Fetch paginated posts
            val input = SuggestionInput(
                lastId = if (isRefresh) 0 else currentState.offset,
                search = searchKey ?: "",
                page = currentPage,
                limit = 50
            )
            // Each success replaces suggestions rather than appending pages.
            when (val result = suggestionsUseCase(input)) {
                is Result.Success -> {
                    val storeSuggestions = result.data.orEmpty()

                    reduceState {
                        copy(
                            welnetixSuggestions = storeSuggestions,
                            loadMore = false,
                            isLoading = false,
                            isRefreshing = false,
                            errorMessage = null,
                            currentPage = currentPage + 1,
                            isNextPageAvailable = storeSuggestions.size == 50
                        )
                    }
                }

                is Result.Error -> {
                    // Null error messages fall back to a default text that differs between refresh
                    // and pagination.
                    val errorMessage = if (isRefresh) {
                        result.message ?: "Unknown error while feed loading"
                    } else result.message ?: "error while feed loading"
                    reduceState {
                        copy(
                            isRefreshing = false,
                            loadMore = false,
                            isLoading = false,
                            errorMessage = errorMessage
                        )
                    }
                }

                is Result.Loading -> {}
            }
        }
    }

    suspend fun collectFeeds(
        existingFeeds: MutableList<FeedItemUiModel>,
        incomingFeeds: List<FeedItemUiModel>,
        onUpdate: suspend (MutableList<FeedItemUiModel>) -> Unit
    ) {
        // Insert or update
        for (feed in incomingFeeds) {
            // Lookup relies on HollowRow equality against existing entries; a match is replaced in
            // place, otherwise the feed is appended.
            val hollowRow = HollowRow(postId = feed.id, isHollow = feed.isHollow)
            val index = (existingFeeds as List<Any>).indexOf(hollowRow)
            if (index >= 0) {
                existingFeeds[index] = feed
            } else {
                existingFeeds.add(feed)
            }
        }

        // Passes the mutated input list itself, not a copy.
        onUpdate(existingFeeds)
    }
}
