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
import app.account2.HomeRepository
import app.chat.ui.errorMessage
import app.feed.model.Actor
import app.feed.model.FeedResult
import app.feed.model.ReactionUser
import app.feed.model.UserDetails
import app.mapper.ModelMapper
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import onboard.CreatePostRequest
import result.Err
import result.Ok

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
    val removedPosts = LinkedHashMap<String, Pair<Int, FeedResult>>()

    /**
     * Each intent runs in its own coroutine: the feed's pages, the reactions and removals that the
     * post view model reports back through the screen, the new post, and what the screen opens.
     */
    override fun handleIntent(intent: TabEvent) {
        CoroutineLauncher.launch(this) {
            when (intent) {
                RefreshFeed -> loadFeedPage(refresh = true)
                // The screen asks on every recomposition: the first page (no offset yet), once
                Load -> if (state.value.offset == null) sendIntent(LoadMore)
                LoadMore -> {
                    val current = state.value
                    // One page at a time, the first one (no offset yet) and then while the server
                    // tells of a next one; none while a failed page's error shows
                    if (current.loadMore || current.isRefreshing || current.errorMessage != null ||
                        (current.offset != null && !current.isNextPageAvailable)) return@launch
                    setState { copy(loadMore = true) }
                    loadFeedPage(refresh = false)
                }
                is SelectFilter -> {
                    reduceState { copy(selectedFilter = intent.filter, isDropdownExpanded = false) }
                    loadFeedPage(refresh = true)
                }
                is SetDropdownVisibility -> reduceState { copy(isDropdownExpanded = intent.isVisible) }
                is AddReactionUser -> addReaction(intent.foreignId, intent.reaction)
                is RemoveReaction -> removeReaction(intent.reactionId)
                is ShowReactions -> reduceState {
                    copy(postId = intent.postId, isReactionBottomSheetVisible = intent.isReactionBottomSheetVisible)
                }
                is ShowCreatePost -> reduceState { copy(showCreatePost = intent.isVisible) }
                is CreatePost -> createPost(intent)
                // The screen sends it when it leaves and once the new post is opened: the draft goes,
                // a post still uploading stays
                ClearCreatePost -> reduceState {
                    copy(
                        showCreatePost = false, content = null, images = null, altTexts = null,
                        imageOrientations = null, postErrorMessage = null, postSuccess = null,
                        createPost = if (postSuccess == true) null else createPost,
                    )
                }
                SetCreatePostListener -> listenForNewPosts()
                is RemovePostFromFeeds -> {
                    val feeds = (state.value.feeds ?: emptyList()).toMutableList<Any?>()
                    val index = feeds.indexOfFirst { (it as FeedResult).id == intent.postId }
                    // Kept with its place until the server answers, so a failed removal puts it back
                    if (index >= 0) removedPosts[intent.postId] = index to feeds.removeAt(index) as FeedResult
                    removePostLoading(intent.postId, feeds)
                }
                is RemovePostFromList -> removedPosts.remove(intent.postId)
                is RemovePostError -> {
                    restorePost(intent.postId)
                    reduceState { copy(errorMessage = intent.error.ifEmpty { null }) }
                }
                is GetPostDetail -> {
                    val posts = postsById(intent.postIds)
                    collectFeeds((state.value.feeds ?: emptyList()).toMutableList(), posts) { updated ->
                        reduceState { copy(feeds = updated.toList()) }
                    }
                }
                is UpdateFriendStatus -> {
                    // The user's status as the live channel answers for the user
                    val entry = userChannelActionCableUseCase(intent.userId).first().item as? JsonObject
                    val status = (entry?.get("friend_request_status") as? JsonPrimitive)?.content ?: return@launch
                    reduceState {
                        copy(
                            userFriendStatusMap = HashMap(userFriendStatusMap).apply { put(intent.userId, status) },
                            feeds = feeds?.map { post ->
                                if (post.actor.userData.userId != intent.userId) post
                                else post.copy(actor = post.actor.withUserData(post.actor.userData.withFriendStatus(status)))
                            },
                        )
                    }
                }
                is RemoveSuggestedWelnetix -> removeFeedItem(intent.userId)
                ClearErrors -> reduceState { copy(errorMessage = null, refreshError = null, postErrorMessage = null) }
                OnSearchClick -> emitValue(OpenSearchScreen)
                ShowInappropriateContentError -> {
                    // The stored alert's own dialog, else the community guidelines; shown once
                    state.value.inappropriateContentAlertDto?.let { emitValue(ShowInappropriateContentErrorDialog(it)) }
                        ?: emitValue(ShowCommunityGuidelineDialog)
                    reduceState { copy(inappropriateContentAlertDto = null) }
                }
            }
        }
    }

    // ------------------------
    // Initialization Blocks (corresponds to init)
    // ------------------------
    init {
        // The live channel, unless it is open already: after a sign-in nothing else opens it
        if (!consumer.connection.isOpen) consumer.connection.open()
        // A sign-out stops the reconnection monitor (Consumer.clear); the next session starts it again
        if (consumer.monitor.job?.isCancelled == true) {
            consumer.monitor.reconnectAttempts = 0
            consumer.monitor.startedAt = System.currentTimeMillis()
            consumer.monitor.poll()
        }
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
            // The feed's first load lets the activity route the intent it was launched with (a tapped push)
            initScreenResult()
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

    /**
     * A page of the selected feed (All: ranked by offset; Friends: the timeline below the last
     * post), as getFeedsUseCase loads it: a refresh starts again at the top and replaces the posts,
     * a next page (the first one while no offset is kept) is added below them.
     */
    private suspend fun loadFeedPage(refresh: Boolean) {
        if (refresh) {
            reduceState { copy(isRefreshing = true, refreshError = null) }
            reduceState(StateUpdater(this, 2))
        } else {
            reduceState { copy(loadMore = true) }
        }
        val current = state.value
        val lastId = if (refresh || current.offset == null) "" else current.feeds?.lastOrNull()?.id.orEmpty()
        getFeedsUseCase.feedRepository.updateCount(current.selectedFilter, current.offset, lastId).collect { result ->
            when (result) {
                is Ok -> {
                    val page = result.value.results.filterNotNull()
                    reduceState {
                        copy(
                            feeds = if (refresh) page else ((feeds ?: emptyList()) + page).distinctBy { it.id },
                            isNextPageAvailable = result.value.next.isNotEmpty(),
                        )
                    }
                    reduceState(StateUpdater(this, 3))
                }
                is Err -> {
                    val message = result.error.errorMessage() ?: "error while feed loading"
                    reduceState { if (refresh) copy(refreshError = message) else copy(errorMessage = message) }
                }
            }
        }
        reduceState { copy(isRefreshing = false, loadMore = false, isLoading = false, isFirstTimeLoading = false) }
    }

    /** The posts with these ids, as the post use case's repository fetches them (enrich/activities). */
    private suspend fun postsById(postIds: List<String>): List<FeedResult> =
        when (val reply = (getPostUseCase.repository as HomeRepository).feedApi.getActivities(postIds)) {
            is Ok -> with(ModelMapper) { reply.value.toTagList() }.results.filterNotNull()
            is Err -> emptyList()
        }

    /** The post the user's reaction (given through the post view model) went to shows it. */
    private suspend fun addReaction(foreignId: String, reaction: app.reactions.Reaction) {
        val kind = reaction.reaction ?: return
        val user = ReactionUser(
            Actor(userData = UserDetails(spImageUrl = reaction.imageUrl.orEmpty(), spName = reaction.name.orEmpty(),
                spUsername = reaction.username.orEmpty(), userId = reaction.userId ?: 0, friendStatus = reaction.friendStatus.orEmpty())),
            kind = kind, userId = reaction.userId?.toString(),
        )
        reduceState {
            copy(feeds = feeds?.map { post ->
                if (post.foreignId != foreignId && post.id != foreignId) post
                else post.copy(
                    reactionCounts = (post.reactionCounts ?: emptyMap()) + (kind to (post.reactionCounts?.get(kind) ?: 0) + 1),
                    reactions = (post.reactions ?: mutableMapOf()).toMutableMap().apply { put(kind, get(kind).orEmpty() + user) },
                    ownReactions = (post.ownReactions ?: mutableMapOf()).toMutableMap().apply { put(kind, get(kind).orEmpty() + user) },
                )
            })
        }
    }

    /** The post that held the user's reaction no longer shows it. */
    private suspend fun removeReaction(reactionId: String) {
        reduceState {
            copy(feeds = feeds?.map { post ->
                val kind = post.ownReactions?.entries?.firstOrNull { (_, users) -> users.any { it?.reactionId == reactionId } }?.key
                    ?: post.ownReactions?.entries?.firstOrNull { (_, users) -> post.id == reactionId && users.isNotEmpty() }?.key
                    ?: return@map post
                val own = post.ownReactions?.get(kind).orEmpty()
                post.copy(
                    reactionCounts = post.reactionCounts?.let { it + (kind to maxOf((it[kind] ?: 0) - 1, 0)) },
                    reactions = post.reactions?.toMutableMap()?.apply { put(kind, get(kind).orEmpty().filter { it?.reactionId != reactionId && it !in own }) },
                    ownReactions = post.ownReactions?.toMutableMap()?.apply { put(kind, emptyList()) },
                )
            })
        }
    }

    /**
     * Sends the new post (one at a time); while it uploads, createPost holds its local id; once the
     * server has it, the post the server made goes to the top of the feed and createPost holds it.
     */
    private suspend fun createPost(intent: CreatePost) {
        if (state.value.createPost != null && state.value.postSuccess != true) {
            emitValue(ShowMultiTaskingError)
            return
        }
        val localId = UUID.randomUUID().toString()
        reduceState {
            copy(
                showCreatePost = false, content = intent.content, images = intent.images, altTexts = intent.altTexts,
                imageOrientations = intent.imageOrientations, createPost = localId to null, postSuccess = null,
                postErrorMessage = null,
            )
        }
        val request = CreatePostRequest(
            intent.content, intent.images, intent.altTexts, intent.imageOrientations,
            postId = localId, postText = intent.content, actor = userStorage.getUserId().toString(),
            postPrivacy = "Public", visibilityTo = "Public",
        )
        when (val reply = (createPostUseCase.feedRepository as HomeRepository).feedApi.createPost(request)) {
            is Ok -> {
                val post = reply.value.data?.id?.let { postsById(listOf(it)).firstOrNull() }
                    ?.let { it.copy(actor = it.actor.withUserData(it.actor.userData.withFriendStatus("Me"))) }
                reduceState {
                    copy(
                        feeds = if (post == null) feeds else listOf(post) + (feeds ?: emptyList()).filter { it.id != post.id },
                        createPost = localId to post, postSuccess = true, content = null, images = null,
                        altTexts = null, imageOrientations = null,
                    )
                }
            }
            is Err -> {
                val message = reply.error.errorMessage()
                reduceState { copy(createPost = null, postSuccess = false, postErrorMessage = message, errorMessage = message) }
            }
        }
    }

    /**
     * The live channel's post messages: a new post (the user's own or a friend's) brings the
     * feed's first page in above the posts shown; a post the server finds inappropriate shows the
     * alert.
     */
    private fun listenForNewPosts() {
        val subscription = userChannelActionCableUseCase.subscription
        val connected = subscription.connectTask
        val disconnected = subscription.disconnectTask
        val rejected = subscription.rejectTask
        userChannelActionCableUseCase.setupListeners(
            onRegistrationStageUpdate = null,
            createPostListener = { _, _ -> CoroutineLauncher.launch(this) { loadNewPosts() } },
            inappropriateContentListener = { sendIntent(ShowInappropriateContentError) },
        )
        // The channel's own tasks (the live sync above) keep telling of the channel
        subscription.connectTask = connected
        subscription.disconnectTask = disconnected
        subscription.rejectTask = rejected
    }

    private suspend fun loadNewPosts() {
        getFeedsUseCase.feedRepository.updateCount(state.value.selectedFilter, null, "").collect { result ->
            if (result is Ok) reduceState {
                copy(feeds = (result.value.results.filterNotNull() + (feeds ?: emptyList())).distinctBy { it.id })
            }
        }
    }
}
