/*
 * Owns the thread screen state and launches coroutines through CoroutineLauncher to load the first
 * comments page at construction, process each screen event and load a post or comment on request.
 * The action classes in this package call back into its reduceState, emitValue and use-case
 * properties, so it is the shared state owner they all update.
 */
package app.feed5

import app.continuations.UserDataRepository
import app.feed.AttachmentUploader
import app.feed.ArticleUseCase
import app.feed.DetailUseCase
import app.feed.FeedDetailSource
import app.feed.FeedRefreshSource
import app.feed.FeedRenamer
import app.feed.FeedSyncSource
import app.feed.MediaUploader
import app.chat.modules.SubscriptionManager
import app.ipc.CoroutineLauncher
import app.store.BaseStore
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import java.util.LinkedHashMap

class PostCommentsViewModel(
    val userStorage: UserDataRepository,
    val getPostCommentsUseCase: FeedRenamer,
    val getPostUseCase: FeedSyncSource,
    val removeCommentUseCase: FeedRefreshSource,
    val removeCommentReplyUseCase: FeedDetailSource,
    val reportPostUseCase: ArticleUseCase,
    val reportCommentUseCase: DetailUseCase,
    val createCommentUseCase: MediaUploader,
    val createCommentReplyUseCase: AttachmentUploader,
    val userChannelActionCableUseCase: SubscriptionManager
) : BaseStore<ThreadScreenState, ReportScreenEvent>(ThreadScreenState()) {

    /**
     * A public mutable map exposed as a Java field, which keeps keys in insertion order.
     */
    @JvmField
    val cache = LinkedHashMap<Any?, Any?>()

    init {
        CoroutineLauncher.launch(this, null, null, { loadCommentsPage(this@PostCommentsViewModel) }, 3)
    }

    override fun handleIntent(intent: ReportScreenEvent) {
        CoroutineLauncher.launch(this, null, null, { IntentProcessor(intent, this@PostCommentsViewModel).run(this) }, 3)
    }

    suspend fun applyWhenNonEmpty(
        list: List<Any?>,
        list1: List<Any?>,
        l: (List<Any?>) -> Any?
    ) {
        // An empty first list skips the removal flow and passes l an empty list straight away.
        if (list.isEmpty()) {
            l(emptyList())
            return
        }
        // Both lists are cast to Int lists. collect() runs removeRepliesSuspend in the flow's
        // producer scope and suspends until that flow completes.
        @Suppress("UNCHECKED_CAST") callbackFlow<Any?> { removeRepliesSuspend(this, list as List<Int>, list1 as List<Int>, l) }.collect()
    }

    /**
     * Each call launches its own coroutine. Nothing here cancels or merges overlapping requests.
     */
    fun startPostRequest(postId: String, commentId: String?) {
        CoroutineLauncher.launch(this, null, null, { ReportLoadContinuation(this@PostCommentsViewModel, postId, commentId)() }, 3)
    }
}
