/*
 * Small jobs that write loaded posts into the profile and feed states, or start a hashtag search
 * once the typing pause ends; each does one reduction or sends one intent when run.
 */
package app.chat.actions

import app.chat.ui2.HashtagSearchViewModel
import app.chat.ui2.SearchHashtag
import app.feed.model.FeedResult
import app.feed6.FeedViewModel
import app.profile.ProfileViewModel
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/*
 * The jobs the friend-status and search callbacks (DispatchLambda2) start, under the names their
 * compiled form gives them.
 */

/**
 * The profile's loaded page, its posts carrying their authors' friend statuses: the profile's posts
 * and whether a next page follows, as the page reducer (ActionLambda kind 14) sets them.
 */
class ProfileFeedsReduce(
    private val viewModel: ProfileViewModel,
    private val feeds: Ref.ObjectRef<MutableList<FeedResult?>>,
    private val result: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Ref itself goes to the reducer, not a copy of its list.
        viewModel.reduceState(ActionLambda(feeds, 14, result))
    }
}

/** The feed's posts, their authors' friend statuses merged in: they replace the feed's posts. */
class FeedStatusesJob(
    private val viewModel: FeedViewModel,
    private val newFeeds: List<FeedResult?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null posts are dropped before the state takes the list, e.g. [a, null, b] becomes [a,
        // b]; the old posts are replaced, not merged.
        viewModel.reduceState { state -> state.copy(feeds = newFeeds.filterNotNull()) }
    }
}

/** The hashtag search after the typing pause ([kind] 15): the search of the field's text. */
class HashtagSearchRunnable(
    private val viewModel: HashtagSearchViewModel,
    private val kind: Int,
    private val searchText: MutableState<*>,
) : Runnable {
    override fun run() {
        // The field's value is read when the pause ends, so the latest text is searched; a value
        // that is not a String fails the cast.
        viewModel.sendIntent(SearchHashtag(searchText.value as String))
    }
}

/**
 * An update of the users' channels while the search's friend statuses load ([source] is the
 * loader's producer): the producer is signalled, as the hashtag search's update signals its own.
 */
suspend fun app.search.SearchViewModel.refreshPosts(source: Any?, results: List<*>) {
    (source as kotlinx.coroutines.channels.SendChannel<Unit>).send(Unit)
}
