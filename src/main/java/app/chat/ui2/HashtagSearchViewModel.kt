package app.chat.ui2

import androidx.lifecycle.viewModelScope
import app.store.BaseStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

/**
 * Reducer store for hashtag search; every intent is handled inside a coroutine launched from
 * handleIntent, so state updates from different intents can interleave.
 */
class HashtagSearchViewModel(
    private val searchHashtagUseCase: GetFeedsMediaUseCase,
    private val userChannelActionCableUseCase: UserChannelActionCableUseCase
) : BaseStore<SearchHashtagScreenState, ItemEvent>(SearchHashtagScreenState()) {

    /**
     * Holds the running search so a new SearchHashtag cancels the previous one before starting.
     */
    private var searchJob: Job? = null

    // Latest channel data received per channel id
    private val channelData = LinkedHashMap<String, Any?>()

    // Posts taken out of the feed, keyed by post id, with their former position
    private val removedItems = LinkedHashMap<String, Pair<Int, UIFeed?>>()

    override fun handleIntent(intent: ItemEvent) {
        launch {
            when (intent) {
                is FollowHashtag -> {
                    reduceState { copy(isSocketConnected = true) }
                }

                ClearErrors -> {
                    reduceState { copy(errorMessage = null, isSocketConnected = false) }
                }

                is RemovePostError -> {
                    reduceState { copy(isSocketConnected = true) }
                    val postId = intent.postId
                    this@HashtagSearchViewModel.launch {
                        // Restores a removed post at its recorded index; an index past the current
                        // list end makes add throw, e.g. index 5 in a list of 3.
                        val uiFeeds = (state.value.uiFeeds ?: emptyList()).map { it }.toMutableList()
                        removedItems[postId]?.let {
                            uiFeeds.add(it.first, it.second)
                            // The entry is dropped once restored, so a second RemovePostError for
                            // the same id changes nothing.
                            removedItems.remove(postId)
                        }
                        reduceState { copy(uiFeeds = uiFeeds, isSocketConnected = false) }
                    }
                }

                is RemovePostFromFeeds -> {
                    val postId = intent.postId
                    this@HashtagSearchViewModel.launch {
                        // Works on a copy so the published list is not mutated in place.
                        val uiFeeds = state.value.uiFeeds?.map { it }?.toMutableList()
                        val index = uiFeeds?.indexOfFirst { it?.id == postId }
                        // A post id absent from the feed leaves the list unchanged, but state is
                        // still written with isSocketConnected reset.
                        if (index != null && index > -1 && uiFeeds != null) {
                            val listItem = uiFeeds.removeAt(index)
                            // Keeps the position and item so RemovePostError can put the post
                            // back.
                            removedItems[postId] = Pair(index, listItem)
                        }
                        reduceState { copy(uiFeeds = uiFeeds, isSocketConnected = false) }
                    }
                }

                is RemovePostFromList -> {
                    val postId = intent.postId
                    // Confirms the removal: forgets the saved position, after which the post can
                    // no longer be restored.
                    removedItems.remove(postId)
                }

                is RemoveReaction -> {
                    val reactId = intent.reactionId
                    this@HashtagSearchViewModel.launch {
                        deleteHashtag(reactId)
                    }
                }

                is UpdateFriendStatus -> {
                    val postId = intent.postId
                    val userIds = listOf(intent.userId)
                    // The callback may run once per channel update, and each run rebuilds the feed
                    // from the current state.
                    updateList(userIds, null) {
                        val uiFeed = state.value.uiFeeds?.firstOrNull { it?.id == postId }
                        val updatedIceBreaker = uiFeed?.iceBreaker?.copy(hasAccess = true)
                        val updatedUiFeed = uiFeed?.copy(iceBreaker = updatedIceBreaker)
                        val updatedUIFeeds = state.value.uiFeeds?.map { if (it?.id == postId) updatedUiFeed else it }
                        this@HashtagSearchViewModel.launch {
                            reduceState { copy(uiFeeds = updatedUIFeeds, isSocketConnected = false) }
                        }
                    }
                }

                is SearchHashtag -> {
                    // Load-more uses the id of the last loaded item as the page cursor; a fresh
                    // search passes null.
                    val page = if (intent.isLoadMore) (state.value.uiFeeds?.lastOrNull()?.id) else null
                    val hashtag = intent.hashtag
                    this@HashtagSearchViewModel.launch {
                        reduceState {
                            copy(isLoadingMore = false, errorMessage = null)
                        }
                        searchJob?.cancel()
                        // Launched in viewModelScope so cancel on the next search stops this one,
                        // including during the delay.
                        searchJob = viewModelScope.launch {
                            reduceState {
                                // Clears results before the delay, so the list is empty while the
                                // user is still typing.
                                copy(uiFeeds = null, errorMessage = null)
                            }

                            // Debounce: a search issued within 2000 ms of another replaces it
                            // before the use case is called.
                            delay(2000)

                            reduceState {
                                copy(isLoadingMore = true)
                            }
                            searchHashtagUseCase.invoke(hashtag, page).onStart {
                                reduceState {
                                    copy(page = page)
                                }
                            }.catch {
                                reduceState {
                                    copy(errorMessage = it.message, isLoadingMore = false)
                                }
                            }.collect { result ->
                                reduceState {
                                    copy(
                                        uiFeeds = result,
                                        baseList = baseList,
                                        isLoadingMore = false
                                    )
                                }
                            }
                        }
                    }
                }

                is ShowReactions -> {
                    reduceState { copy(showReactionsFor = intent) }
                }

                is AddReactionUser -> {
                    val postId = intent.foreignId
                    val reaction = intent.reaction
                    this@HashtagSearchViewModel.launch { updateFeedReaction(postId, reaction) }
                }
            }

        }
    }

    private suspend fun deleteHashtag(reactionId: String) {
        val uiFeeds = mutableListOf<UIFeed?>()

        state.value.uiFeeds?.let { uiFeeds.addAll(it) }

        // Finds the first post whose own reactions contain this reaction id; if none, the nullable
        // chain turns every later step into a no-op except the list write.
        val feedToBeUpdated = uiFeeds.firstOrNull { uiFeed ->
            val myReactions = uiFeed?.ownReactions?.flatMap { it.value }?.map { it?.reactionId }
            myReactions?.contains(reactionId) == true
        }

        // Stays empty when no post holds the reaction, so the lookups below use the empty key.
        var reactionType = ""

        feedToBeUpdated?.ownReactions?.forEach { (type, list) ->
            if (list.any { it?.reactionId == reactionId }) reactionType = type
        }

        val reactionUser1 = feedToBeUpdated?.ownReactions?.get(reactionType)
            ?.firstOrNull { it?.reactionId == reactionId }

        val reactionUser = feedToBeUpdated?.reactions?.get(reactionType)
            ?.firstOrNull { it?.reactionId == reactionId }

        val text = (feedToBeUpdated?.reactions?.get(reactionType) ?: emptyList()).toMutableList()
        text.remove(reactionUser)
        // Mutates the post's reaction maps in place, so the same object is also changed inside the
        // previous state list.
        feedToBeUpdated?.reactions?.put(reactionType, text)

        val text1 = (feedToBeUpdated?.ownReactions?.get(reactionType) ?: emptyList()).toMutableList()
        text1.remove(reactionUser1)
        feedToBeUpdated?.ownReactions?.put(reactionType, text1)

        // If no post matched, feedToBeUpdated is null and this finds the first null entry or -1;
        // -1 makes the assignment below throw.
        val position = uiFeeds.indexOfFirst { it?.id == feedToBeUpdated?.id }
        uiFeeds[position] = feedToBeUpdated
        reduceState {
            copy(isReactionText = isLoadingPrevious, isReactionLoading = true)
        }

        reduceState {
            copy(uiFeeds = uiFeeds)
        }
    }

    /**
     * Returns an empty snapshot at once for no ids; otherwise subscribes to every user channel in
     * parallel and suspends until all of them complete.
     */
    suspend fun updateList(list: List<Int>, list1: List<Any?>?, l: (List<Any?>) -> Unit) {
        if (list.isEmpty()) {
            l(emptyList())
            return
        }
        channelFlow<Unit> {
            list.forEach { userId ->
                launch {
                    userChannelActionCableUseCase.invoke(userId).collect { actionCable ->
                        channelData[actionCable.id] = actionCable.item
                        l(channelData.entries.map { map -> map.value })
                    }
                }
            }
        }.collect()
    }

    private suspend fun updateFeedReaction(postId: String, reaction: Triple<String, String, String>) {
        val reactionType = reaction.first
        val uiFeed = state.value.uiFeeds?.firstOrNull {
            it?.id == postId
        }
        // Copies the lists before appending so the previous lists are not grown, although the maps
        // themselves are then updated in place.
        val reactions = ArrayList<ReactionUser?>(uiFeed?.ownReactions?.get(reactionType) ?: emptyList())

        val reactionUser = ReactionUser(uiFeed?.userId, uiFeed?.user?.handle, "")
        reactions.add(reactionUser)

        val feedReactions = ArrayList<ReactionUser?>(uiFeed?.reactions?.get(reactionType) ?: emptyList())
        feedReactions.add(reactionUser)

        uiFeed?.ownReactions?.put(reactionType, reactions)
        uiFeed?.reactions?.put(reactionType, feedReactions)

        // With no loaded feed the maps are still updated but no state is published.
        val uiFeeds = state.value.uiFeeds?.toMutableList() ?: return
        val position = uiFeeds.indexOfFirst { it?.id == postId }
        if (position > -1) {
            uiFeeds[position] = uiFeed
            reduceState {
                copy(uiFeeds = uiFeeds)
            }
        }
    }
}
