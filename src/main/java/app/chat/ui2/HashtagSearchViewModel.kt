/*
 * Holds the hashtag search screen state and updates it from ItemEvent intents through reduceState.
 * Searches run in one cancellable job that waits two seconds before calling SearchHashtagUseCase,
 * then either replaces the feed or appends a further page keyed by the last post's id. Removed
 * posts are kept in removedItems with their old index, so a RemovePostError puts them back until
 * RemovePostFromList drops the record. Reactions are added or removed by editing the matching
 * post's reaction maps and writing a new feed list, and friend status changes wait on per-user
 * subscriptions through updateList.
 */
package app.chat.ui2

import androidx.lifecycle.viewModelScope
import app.chat.modules.SubscriptionManager
import app.feed.model.Actor
import app.feed.model.FeedResult
import app.feed.model.UserDetails
import app.feed.model.ReactionUser
import app.feed4.FeedRepositoryHolder
import app.reactions.Reaction
import app.store.BaseStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

class HashtagSearchViewModel(
    private val feedRepositoryHolder: FeedRepositoryHolder,
    val subscriptionManager: SubscriptionManager
) : BaseStore<SearchHashtagScreenState, ItemEvent>(SearchHashtagScreenState()) {

    /**
     * The running search; each SearchHashtag cancels it before starting another, so only the
     * latest query gets past its delay and reaches the use case.
     */
    private var searchJob: Job? = null

    private val searchHashtagUseCase = SearchHashtagUseCase(feedRepositoryHolder.feedRepository)

    // Latest channel data received per channel id
    private val channelData = LinkedHashMap<String, Any?>()

    // Posts taken out of the feed, keyed by post id, with their former position
    private val removedItems = LinkedHashMap<String, Pair<Int, FeedResult?>>()

    // Reactions sent but not yet confirmed, keyed by post id: feed id, reaction kind and the reaction
    val cache = HashMap<String, Triple<String, String, ReactionUser>>()

    override fun handleIntent(intent: ItemEvent) {
        // Every intent is handled in a launched coroutine, and most branches launch again, so
        // handleIntent returns without waiting for the work.
        launch {
            when (intent) {
                is FollowHashtag -> {
                    reduceState { copy(isLoading = true) }
                }

                ClearErrors -> {
                    reduceState { copy(errorMessage = null, isLoading = false) }
                }

                is RemovePostError -> {
                    reduceState { copy(isLoading = true) }
                    val postId = intent.postId
                    this@HashtagSearchViewModel.launch {
                        // Restores a removed post at its recorded index, or at the list end when the
                        // list has since shrunk below that index.
                        val uiFeeds = (state.value.feeds ?: emptyList()).map { it }.toMutableList()
                        removedItems[postId]?.let {
                            uiFeeds.add(minOf(it.first, uiFeeds.size), it.second)
                            // Dropping the record makes a second error for the same post only
                            // reset isLoading.
                            removedItems.remove(postId)
                        }
                        reduceState { copy(feeds = uiFeeds, isLoading = false) }
                    }
                }

                is RemovePostFromFeeds -> {
                    val postId = intent.postId
                    this@HashtagSearchViewModel.launch {
                        val uiFeeds = state.value.feeds?.map { it }?.toMutableList()
                        val index = uiFeeds?.indexOfFirst { it?.id == postId }
                        // A post id absent from the feed leaves the list unchanged, but state is
                        // still written with isLoading reset.
                        if (index != null && index > -1 && uiFeeds != null) {
                            val listItem = uiFeeds.removeAt(index)
                            // The index is taken before removal, so restoring inserts the post
                            // where it was; removing the same id again overwrites the record.
                            removedItems[postId] = Pair(index, listItem)
                        }
                        reduceState { copy(feeds = uiFeeds, isLoading = false) }
                    }
                }

                is RemovePostFromList -> {
                    val postId = intent.postId
                    // Forgets the restore record, so a later RemovePostError for this post leaves
                    // the feed as it is.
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
                    // The callback ignores its argument and runs on every subscription update,
                    // each time marking the post's ice breaker as accessible and writing state;
                    // updateList suspends until the subscription flow ends.
                    updateList(userIds, null) {
                        val uiFeed = state.value.feeds?.firstOrNull { it?.id == postId }
                        val updatedIceBreaker = uiFeed?.iceBreaker?.copy(hasAccess = true)
                        val updatedUiFeed = uiFeed?.copy(iceBreaker = updatedIceBreaker)
                        val updatedFeedResults = state.value.feeds?.map { if (it?.id == postId) updatedUiFeed else it }
                        this@HashtagSearchViewModel.launch {
                            reduceState { copy(feeds = updatedFeedResults, isLoading = false) }
                        }
                    }
                }

                is SearchHashtag -> {
                    // Load more passes the last post's id as the page key, e.g. a feed whose last
                    // post has id p20 passes p20, while a new search passes null.
                    val page = if (intent.isLoadMore) (state.value.feeds?.lastOrNull()?.id) else null
                    val hashtag = intent.hashtag
                    this@HashtagSearchViewModel.launch {
                        reduceState {
                            copy(loadMore = false, errorMessage = null)
                        }
                        searchJob?.cancel()
                        searchJob = viewModelScope.launch {
                            reduceState {
                                // A fresh search clears results before the delay, so the list is
                                // empty while the user is still typing.
                                copy(feeds = if (intent.isLoadMore) feeds else null, errorMessage = null)
                            }

                            // This is a two-second debounce: a new SearchHashtag during this wait
                            // cancels the job here, before any request is made.
                            delay(2000)

                            // loadMore stays true while the request runs and is reset to false by
                            // an error or by each result.
                            reduceState {
                                copy(loadMore = true)
                            }
                            // onStart stores the page key before the first result; catch turns a
                            // failure into errorMessage and ends the collection.
                            searchHashtagUseCase.invoke(hashtag, page).onStart {
                                reduceState {
                                    copy(page = page)
                                }
                            }.catch { error ->
                                reduceState {
                                    copy(errorMessage = error.message, loadMore = false)
                                }
                            }.collect { result ->
                                reduceState {
                                    // Load more appends, e.g. 20 shown posts plus 20 results give
                                    // 40, while a new search replaces the list with the results.
                                    copy(
                                        feeds = if (intent.isLoadMore) feeds.orEmpty() + result.orEmpty() else result,
                                        baseList = baseList,
                                        loadMore = false
                                    )
                                }
                            }
                        }
                    }
                }

                is ShowReactions -> {
                    reduceState { copy(postId = intent.postId, isReactionBottomSheetVisible = intent.isReactionBottomSheetVisible) }
                }

                is AddReactionUser -> {
                    val postId = intent.foreignId
                    val reaction = intent.reaction
                    this@HashtagSearchViewModel.launch { updateFeedReaction(postId, reaction) }
                }
            }

        }
    }

    /**
     * Finds the first post whose own reactions hold reactionId, removes that reaction from both
     * its all-reactions and own-reactions lists under the same kind, and writes the feed back. The
     * maps are changed in place on the post object the current state already holds.
     */
    private suspend fun deleteHashtag(reactionId: String) {
        val uiFeeds = mutableListOf<FeedResult?>()

        state.value.feeds?.let { uiFeeds.addAll(it) }

        val feedToBeUpdated = uiFeeds.firstOrNull { uiFeed ->
            val myReactions = uiFeed?.ownReactions?.flatMap { it.value }?.map { it?.reactionId }
            myReactions?.contains(reactionId) == true
        }

        var reactionType = ""

        // If more than one kind holds the id, the last kind visited wins.
        feedToBeUpdated?.ownReactions?.forEach { (type, list) ->
            if (list.any { it?.reactionId == reactionId }) reactionType = type
        }

        val reactionUser1 = feedToBeUpdated?.ownReactions?.get(reactionType)
            ?.firstOrNull { it?.reactionId == reactionId }

        val reactionUser = feedToBeUpdated?.reactions?.get(reactionType)
            ?.firstOrNull { it?.reactionId == reactionId }

        val text = (feedToBeUpdated?.reactions?.get(reactionType) ?: emptyList()).toMutableList()
        text.remove(reactionUser)
        feedToBeUpdated?.reactions?.put(reactionType, text)

        val text1 = (feedToBeUpdated?.ownReactions?.get(reactionType) ?: emptyList()).toMutableList()
        text1.remove(reactionUser1)
        feedToBeUpdated?.ownReactions?.put(reactionType, text1)

        // If no post matched, feedToBeUpdated is null and this finds the first null entry or -1;
        // -1 skips the assignment below.
        val position = uiFeeds.indexOfFirst { it?.id == feedToBeUpdated?.id }
        if (position > -1) uiFeeds[position] = feedToBeUpdated
        // Writing isDataUpdated false and then true gives observers a change to react to, even
        // though the edited post is the same object as before.
        reduceState {
            copy(isDataUpdated = false)
        }

        reduceState {
            copy(feeds = uiFeeds, isDataUpdated = true)
        }
    }

    /**
     * With no ids the callback gets an empty list at once. Otherwise one subscription is launched
     * per id concurrently; each update stores its item under the channel id, replacing any earlier
     * one, and passes every stored value in first-insertion order. channelData outlives the call,
     * so values from earlier calls are included, and the function returns only when all
     * subscriptions complete.
     */
    suspend fun updateList(list: List<Int>, list1: List<Any?>?, l: (List<Any?>) -> Unit) {
        if (list.isEmpty()) {
            l(emptyList())
            return
        }
        channelFlow<Unit> {
            list.forEach { userId ->
                launch {
                    subscriptionManager.invoke(userId).collect { actionCable ->
                        channelData[actionCable.id] = actionCable.item
                        l(channelData.entries.map { map -> map.value })
                    }
                }
            }
        }.collect()
    }

    /**
     * Builds a ReactionUser from the incoming reaction and appends it to the post's own-reactions
     * and all-reactions lists for that kind, copying each list first. A post id not in the feed
     * leaves state unchanged, and a null feed returns before any write.
     */
    private suspend fun updateFeedReaction(postId: String, reaction: Reaction) {
        val reactionType = reaction.reaction ?: ""
        val uiFeed = state.value.feeds?.firstOrNull {
            it?.id == postId
        }
        val reactions = ArrayList<ReactionUser?>(uiFeed?.ownReactions?.get(reactionType) ?: emptyList())

        // The reacting user is the reaction's own user.
        val reactionUser = ReactionUser(Actor(userData = UserDetails(spImageUrl = reaction.imageUrl.orEmpty(), spName = reaction.name.orEmpty(), spUsername = reaction.username.orEmpty(), userId = reaction.userId ?: 0, friendStatus = reaction.friendStatus.orEmpty())), kind = reactionType)
        reactions.add(reactionUser)

        val feedReactions = ArrayList<ReactionUser?>(uiFeed?.reactions?.get(reactionType) ?: emptyList())
        feedReactions.add(reactionUser)

        // These puts edit the post object held by the current state before the new list is
        // written.
        uiFeed?.ownReactions?.put(reactionType, reactions)
        uiFeed?.reactions?.put(reactionType, feedReactions)

        val uiFeeds = state.value.feeds?.toMutableList() ?: return
        val position = uiFeeds.indexOfFirst { it?.id == postId }
        if (position > -1) {
            uiFeeds[position] = uiFeed
            reduceState {
                copy(feeds = uiFeeds)
            }
        }
    }
}
