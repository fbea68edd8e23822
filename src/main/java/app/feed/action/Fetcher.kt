/*
 * Collects Result values and handles each one by kind, where kind 0 and 1 have their own branches,
 * kind 2 has another, and every other value shares the last one. Every branch calls
 * dispatchFeedPage(count). An Err is reduced through a ResultMapper with a code that depends on
 * the kind. An Ok marks a non-null key as seen and then runs a follow-up job on Dispatchers.IO:
 * LoadReactionsCoroutine for kind 0, CacheRefreshJob for 1, LoadItemsJob for 2, and
 * FetchPostCoroutine otherwise.
 */
package app.feed.action

import app.content.SeenPostTracker
import app.editusername.ResultMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import result.Err
import result.Ok
import result.Result

class Fetcher(
    val key: String?,
    val store: PostViewModel,
    val count: Int,
    val tag: String?,
    val label: String?,
    val kind: Int
) : FlowCollector<Result> {
    /**
     * Sets kind to 0 and passes reference as key, parentCommentId as tag and authorId as label.
     */
    constructor(store: PostViewModel, depth: Int, reference: String?, parentCommentId: String?, authorId: String?) : this(reference, store, depth, parentCommentId, authorId, 0)

    override suspend fun emit(value: Result) {
        when (kind) {
            0 -> when (value) {
                is Err -> {
                    // A kind 0 failure leaves SeenPostTracker alone, and only dispatches the page
                    // and reduces the error with code 20.
                    store.dispatchFeedPage(count)
                    store.reduceState(ResultMapper(value, 20))
                }

                is Ok -> {
                    if (key != null) {
                        SeenPostTracker.markAsSeen(key as String)
                    }
                    store.dispatchFeedPage(count)
                    withContext(Dispatchers.IO) { LoadReactionsCoroutine(count, key, tag, label, store)() }
                }
            }

            1 -> when (value) {
                is Err -> {
                    // In the other kinds, a failure with a non-null key first passes that key to
                    // SeenPostTracker.forgetPosts and to loadReactions.
                    if (key != null) {
                        SeenPostTracker.forgetPosts(listOf(key))
                        store.loadReactions(key as String)
                    }
                    store.dispatchFeedPage(count)
                    store.reduceState(ResultMapper(value, 21))
                }

                is Ok -> {
                    if (key != null) {
                        SeenPostTracker.markAsSeen(key as String)
                    }
                    store.dispatchFeedPage(count)
                    // Emits only when key is null or blank and tag and label are null or empty,
                    // for example when all three are null.
                    if ((key.isNullOrBlank() && (tag.isNullOrEmpty())) && (label.isNullOrEmpty())) {
                        store.emitValue(EditUserNameViewModel(count))
                    }
                    // withContext suspends emit until the job finishes, so the next flow value is
                    // not handled before then.
                    withContext(Dispatchers.IO) { CacheRefreshJob(key, tag, label, count, store).run() }
                }
            }

            2 -> when (value) {
                is Err -> {
                    if (key != null) {
                        SeenPostTracker.forgetPosts(listOf(key))
                        store.loadReactions(key as String)
                    }
                    store.dispatchFeedPage(count)
                    store.reduceState(ResultMapper(value, 23))
                }

                is Ok -> {
                    if (key != null) {
                        SeenPostTracker.markAsSeen(key as String)
                    }
                    store.dispatchFeedPage(count)
                    withContext(Dispatchers.IO) { LoadItemsJob(count, key, tag, label, store).run() }
                }
            }

            else -> when (value) {
                is Err -> {
                    if (key != null) {
                        SeenPostTracker.forgetPosts(listOf(key))
                        store.loadReactions(key as String)
                    }
                    store.dispatchFeedPage(count)
                    store.reduceState(ResultMapper(value, 25))
                }

                is Ok -> {
                    if (key != null) {
                        SeenPostTracker.markAsSeen(key as String)
                    }
                    // Unlike kind 1, this check and emit come before dispatchFeedPage.
                    if ((key.isNullOrBlank() && (tag.isNullOrEmpty())) && (label.isNullOrEmpty())) {
                        store.emitValue(EditUserNameViewModel(count))
                    }
                    store.dispatchFeedPage(count)
                    withContext(Dispatchers.IO) { FetchPostCoroutine(count, key, tag, label, store).run() }
                }
            }
        }
    }
}
