package app.feed

import app.feed.model.FeedResult
import app.repository.FeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import result.Ok

/**
 * Holds only the repository used by UpdateCountFlow.
 */
class CountUpdater(val feedRepository: FeedRepository) {
    // The last loaded page of the feed; null until the first load
    private val feeds = MutableStateFlow<List<FeedResult>?>(null)

    /** The feed's posts (getFeedsUseCase()): the last loaded page, again after each refresh. */
    operator fun invoke(): Flow<List<FeedResult>> = feeds.filterNotNull()

    /** Loads the first page of the "All" feed; a failed load keeps the posts shown. */
    suspend fun refresh() {
        feedRepository.updateCount("All", null, "").collect { result ->
            if (result is Ok) feeds.value = result.value.results.filterNotNull()
        }
    }
}
