/*
 * Store for the search screen that starts from a default SearchScreenState and reacts to
 * SearchIntent values. Each intent runs in a coroutine started through CoroutineLauncher.
 * updateItems loads a list through a flow built from ItemsLoadBlock, and refreshPosts hands
 * comment data to RefreshPostsTask.
 */
package app.search

import app.chat.modules.SubscriptionManager
import app.continuations.UserDataRepository
import app.feed4.FeedRepositoryRef
import app.store.BaseStore
import app.feed.model.FeedResult
import app.ipc.CoroutineLauncher
import app.feed.model.PostCommentDto
import app.flow.ChannelFlowHolder
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class SearchViewModel(
    val searchUseCase: FeedRepositoryRef,
    val userChannelActionCableUseCase: SubscriptionManager,
    val userStorage: UserDataRepository,
) : BaseStore<SearchScreenState, SearchIntent>(SearchScreenState()) {
    val pagesById = LinkedHashMap<Any, Any>()
    val pendingRequests = LinkedHashMap<String, Pair<Int, FeedResult>>()
    var searchJob: Job? = null

    override fun handleIntent(intent: SearchIntent) {
        // handleIntent does not wait for the result; dispatchIntent runs inside the coroutine that
        // CoroutineLauncher.launch starts.
        CoroutineLauncher.launch(this) { dispatchIntent(intent) }
    }

    suspend fun updateItems(
        list: List<Any?>,
        invoke: List<Any?>?,
        state: (List<Any?>) -> Any?,
    ) {
        // Empty input returns early: the callback receives an empty list and no flow is built.
        if (list.isEmpty()) {
            state(emptyList())
            return
        }
        // collect() only drives ItemsLoadBlock, which receives the list, the optional second list
        // and the callback. Any values the flow emits are discarded.
        flow<Any?>(ItemsLoadBlock(this, list, invoke, state, null)).collect()
    }

    /** Takes the comment counts [results] (PostCommentDto) into the shown posts, once [source]'s channel is told. */
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshPosts(source: Any?, results: List<*>) =
        RefreshPostsTask(this, results as List<PostCommentDto>).run(this, source as ChannelFlowHolder)
}
