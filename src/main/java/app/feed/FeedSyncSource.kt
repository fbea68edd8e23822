/*
 * Streams the newest posts to a callback while a volatile flag stays set. startSync sets the flag
 * and collects the repository's update flow, and clear resets it so that later results are
 * ignored.
 */
package app.feed

import app.feed.model.FeedResult
import app.repository.FeedRepository
import result.Ok

/**
 * The post use case (getPostUseCase): holds the repository that UploadCoroutine casts to
 * HomeRepository to fetch posts by id.
 */
class FeedSyncSource(val repository: FeedRepository) {
    /**
     * Volatile, so a clear called from another thread is seen by the collecting coroutine at its
     * next result.
     */
    @Volatile
    private var syncing = false

    /**
     * While the user's live channel is active: loads the newest posts and hands them to [onFeeds]
     * (which merges them into the shown feed), unless [clear] stopped the sync meanwhile.
     */
    suspend fun startSync(onFeeds: suspend (List<FeedResult>) -> Unit) {
        syncing = true
        // Collection keeps running after clear; only the callback is skipped. Err results never
        // reach the callback, and null entries are removed before it runs.
        repository.updateCount("All", null, "").collect { result ->
            if (syncing && result is Ok) onFeeds(result.value.results.filterNotNull())
        }
    }

    /** Stops the sync (the channel is no longer active). */
    fun clear() {
        syncing = false
    }
}
