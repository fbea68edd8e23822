/*
 * Gathers the thread view model's calls to the feed API and its state changes. Small extension
 * functions and properties expose the use cases and build cold flows for reports, comment creation
 * and removals. Reducers and collectors fold replies into ThreadScreenState through reduceState,
 * so each reducer receives the current state and returns a copy. ThreadLiveUpdates turns live
 * channel callbacks into coroutines in the view model's scope. Before launching, it pulls an id, a
 * stage text or comment counts out of the raw value.
 */
package app.feed5

import app.account2.HomeRepository
import app.editusername.ResultMapper
import app.feed.ArticleDetailFlow
import app.feed.FeedDetailFlow
import app.feed.FeedDetailSource
import app.feed.FeedRefreshSource
import app.feed.FeedSyncSource
import app.feed.MediaUploader
import app.feed.UploadMediaFlow
import app.feed.model.FeedResult
import app.feed.model.ReactionUser
import app.mapper.ModelMapper
import app.chat.modules.WsFeedComment
import app.chat.modules.WsFeedCommentReply
import app.feed.model.PostCommentDto
import app.flow.ChannelFlowHolder
import app.ipc.CoroutineLauncher
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok
import result.Result

/** The thread's state reducers, run one after another on the main thread (the store's reduceState). */
internal suspend fun PostCommentsViewModel.dispatch(reducer: (ThreadScreenState) -> ThreadScreenState) = reduceState(reducer)

/** A dialog effect for the thread screen (the store's effect channel). */
internal suspend fun PostCommentsViewModel.emit(effect: DialogState) = emitValue(effect)

/** Reports the post with the selected text and the reason (the report-post use case). */
internal fun PostCommentsViewModel.articleDetailUseCase(postId: String, text: String?, reason: String?): Flow<Result<Unit>> =
    flow { ArticleDetailFlow(reportPostUseCase, postId, text ?: "", reason ?: "")(this) }

/** Reports a comment with the selected text and the reason (the report-comment use case). */
internal fun PostCommentsViewModel.detailUseCase(commentId: String, text: String?, reason: String?): Flow<Result<Unit>> =
    flow { FeedDetailFlow(reportCommentUseCase, commentId, text ?: "", reason ?: "")(this) }

/** Creates a comment on the post, with an optional image, its alt text and orientation (the create-comment use case). */
internal operator fun MediaUploader.invoke(
    content: String,
    postId: String,
    image: ByteArray?,
    altText: String?,
    imageOrientation: String?
): Flow<Any?> = flow { UploadMediaFlow(this@invoke, content, postId, image, altText, imageOrientation).initialize(this) }

/** The remove-comment use case, under the name the comment removal reads it by. */
internal val PostCommentsViewModel.commentRepository: FeedRefreshSource
    get() = removeCommentUseCase

/** Removes the comment (the remove-comment use case's repository is the home repository). */
internal fun FeedRefreshSource.commentRequest(commentId: String): Flow<Result<*>> = flow {
    // Requires the use case's repository to be a HomeRepository, and emits the API reply without
    // mapping.
    emit((feedRepository as HomeRepository).feedApi.removeComment(commentId))
}

/** The remove-reply use case, under the name the reply removal reads it by. */
internal val PostCommentsViewModel.feedDetailSource: FeedDetailSource
    get() = removeCommentReplyUseCase

/** The post this thread shows was removed: the thread no longer holds it. */
internal val ReactionsService: (ThreadScreenState) -> ThreadScreenState = { it.copy(post = null, isDataUpdated = true) }

/** The post use case, under the name the post load reads it by. */
internal val PostCommentsViewModel.feedSyncSource: FeedSyncSource
    get() = getPostUseCase

/**
 * The posts with these ids (the post use case's repository is the home repository, as its other
 * callers take it): one result, the posts doubly wrapped as the post load reads them.
 */
internal fun FeedSyncSource.flow(ids: List<String>): Flow<Result<*>> = flow {
    // The results list comes from ModelMapper's toTagList. An Err passes on as the API returned
    // it, without the ServerError mapping.
    when (val reply = (repository as HomeRepository).feedApi.getActivities(ids)) {
        is Ok -> emit(Ok(Ok(with(ModelMapper) { reply.value.toTagList() }.results)))
        is Err -> emit(reply)
    }
}

/** The post and comments with a friend status rewritten, put back into the thread's state. */
internal suspend fun PostCommentsViewModel.ThreadUpdateCoroutine(
    postId: String?,
    commentId: String?,
    commentReplyId: String?,
    post: FeedResult?,
    comments: List<ReactionUser>
) {
    // A null post keeps the current one, while the comment list is always replaced, even by an
    // empty list.
    reduceState { state -> state.copy(post = post ?: state.post, comments = comments) }
}

/**
 * A report's reply (kind 3: the post's, kind 2: a comment's): on success the report sheet closes
 * and the screen says the report was received; a failure shows its message.
 */
class PostCommentsCollector(
    private val viewModel: PostCommentsViewModel,
    private val kind: Int
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // On failure, kind 3 maps the error through ResultMapper with 12 and any other kind with
        // 13.
        when (value) {
            is Ok -> {
                // State is settled, with both sheets closed and the selection cleared, before the
                // ReportSuccess effect goes out.
                viewModel.reduceState { state ->
                    state.copy(isReportBottomSheetVisible = false, isActionsVisible = false, selectedText = null)
                }
                viewModel.emitValue(ReportSuccess)
            }
            is Err -> viewModel.reduceState(ResultMapper(value, if (kind == 3) 12 else 13))
        }
    }
}

/**
 * A comment (mode 0) or a reply (mode 1) the server created, put into the thread: a comment after
 * the loaded ones (the post counts one more), a reply after its parent comment's replies.
 */
class PostStatusUpdate(
    private val viewModel: PostCommentsViewModel,
    private val comment: ReactionUser?,
    private val mode: Int
) : (ThreadScreenState) -> ThreadScreenState {
    override fun invoke(state: ThreadScreenState): ThreadScreenState {
        // A null comment leaves the state unchanged in either mode.
        if (comment == null) return state
        val comments = state.comments ?: emptyList()
        if (mode == 0) {
            // Increments the count on the existing post object in place rather than on a copy, so
            // every state holding that post sees the new count.
            state.post?.let { it.commentsCount += 1 }
            // Appends at the end: with comments c1 and c2, a new c3 gives c1, c2, c3. A null list
            // starts out empty.
            return state.copy(comments = comments + comment)
        }
        // Any mode other than 0 is treated as a reply. Its parent is the comment whose non-null
        // reactionId equals the reply's parent; with no match the list comes back unchanged and
        // the reply isn't placed.
        return state.copy(comments = comments.map { parent ->
            if (parent.reactionId != null && parent.reactionId == comment.parent) {
                parent.copy(replyComments = (parent.replyComments ?: emptyList()) + comment)
            } else parent
        })
    }
}

/** The thread's post as loaded or changed (a null post leaves it empty). */
class ThreadsUpdate(private val postData: FeedResult?, private val kind: Int = 0) : (ThreadScreenState) -> ThreadScreenState {
    /**
     * Replaces the post outright, so a null clears it.
     */
    override fun invoke(state: ThreadScreenState): ThreadScreenState = state.copy(post = postData)
}

/**
 * The live channel's thread updates, as the compiled listener callbacks hand them on: each is
 * worked off in the view model's scope; [scope] is the callback flow that keeps the listeners set
 * up while the thread shows.
 */
object ThreadLiveUpdates {
    /** The server created a comment (its id in the channel's comment) that this user sent. */
    @JvmStatic
    fun commentCreated(viewModel: PostCommentsViewModel, scope: ChannelFlowHolder, value: Any?) =
        CoroutineLauncher.launch(viewModel) { SendMessageCoroutine(scope, viewModel, createdId(value))(this) }

    /** The server created a reply this user sent. */
    @JvmStatic
    fun replyCreated(viewModel: PostCommentsViewModel, scope: ChannelFlowHolder, value: Any?) =
        CoroutineLauncher.launch(viewModel) { AttachReplyJob(scope, viewModel, createdId(value)).run(this) }

    /** A stage of this user's comment upload. */
    @JvmStatic
    fun commentStage(viewModel: PostCommentsViewModel, scope: ChannelFlowHolder, value: Any?) =
        CoroutineLauncher.launch(viewModel) { OpenProcessCoroutine(scope, viewModel, stage(value))(this) }

    /** A stage of this user's reply upload. */
    @JvmStatic
    fun replyStage(viewModel: PostCommentsViewModel, scope: ChannelFlowHolder, value: Any?) =
        CoroutineLauncher.launch(viewModel) { with(viewModel) { handleActionSuspend(scope, stage(value)) } }

    /** New comment counts of posts (post id to count). */
    @JvmStatic
    fun commentCounts(viewModel: PostCommentsViewModel, scope: ChannelFlowHolder, value: Any?) =
        CoroutineLauncher.launch(viewModel) { delayedRefreshSuspend(scope, viewModel, counts(value)) }

    /**
     * Live comment and reply values carry JSON, and the text of their id field is taken; a missing
     * id gives the empty text. Any other value uses its toString, and null gives the empty text.
     */
    private fun createdId(value: Any?): String = when (value) {
        is WsFeedComment -> value.json["id"]?.jsonPrimitive?.content.orEmpty()
        is WsFeedCommentReply -> value.json["id"]?.jsonPrimitive?.content.orEmpty()
        else -> value?.toString().orEmpty()
    }

    /**
     * For a list, the first element is the stage, otherwise the value itself. Example:
     * listOf("done", x) gives "done", while an empty list falls back to the list's own toString.
     */
    private fun stage(value: Any?): String = ((value as? List<*>)?.firstOrNull() ?: value)?.toString().orEmpty()

    /**
     * A map becomes one PostCommentDto per non-null key, with the value read as a Double (0.0 when
     * not numeric) and an empty reacted_by. Example: "p1" to 3 gives activity_id "p1" and count
     * 3.0. A list keeps only its PostCommentDto items, and anything else yields none.
     */
    private fun counts(value: Any?): List<PostCommentDto> = when (value) {
        is Map<*, *> -> value.mapNotNull { (postId, count) ->
            postId?.toString()?.let { PostCommentDto(activity_id = it, count = count.toString().toDoubleOrNull() ?: 0.0, reacted_by = "") }
        }
        is List<*> -> value.filterIsInstance<PostCommentDto>()
        else -> emptyList()
    }
}
