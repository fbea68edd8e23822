/*
 * Implements HomeDataSource over SocialApi and SearchApi, and each method returns a cold flow that
 * makes one API call per collection and, apart from getTopicFeed, emits one Result. Replies pass
 * through toServerResult, which applies a per-method mapping on success and turns failures into
 * ServerError. The endpoint called decides what each method does: searchFeed removes the post
 * whose id is passed as keyword, and fetchList, fetchPage and getFeed send, accept and cancel a
 * friend request.
 */
package app.account2

import app.remote.api.SearchApi
import app.remote.api.SocialApi
import app.chat.ui.errorMessage
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.feed.model.CommentListDto
import app.feed.model.FeedListDto
import app.feed.model.FeedResult
import app.feed.model.ReactionUser
import app.mapper.ModelMapper
import app.remote.core.ApiError
import app.report.request.ReportCommentFeedRequest
import app.report.request.ReportCommentRequest
import app.report.request.ReportPostFeedRequest
import app.report.request.ReportPostRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import onboard.CreateCommentReplyRequest
import onboard.CreateCommentRequest
import repository.HomeDataSource
import result.Err
import result.Ok
import result.Result

class HomeRepository(
    val feedApi: SocialApi,
    val searchApi: SearchApi
) : HomeDataSource {

    /**
     * Loads one feed by id with an optional count and a title, and maps the reply through
     * toTagList.
     */
    override fun updateCount(feedId: String, count: Int?, title: String): Flow<Result<FeedListDto>> = flow {
        emit(feedApi.getFeed(feedId, count, title).toServerResult { with(ModelMapper) { it.toTagList() } })
    }

    override fun renameFeed(feedId: String, newName: String): Flow<Result<CommentListDto>> = flow {
        // A missing next cursor becomes an empty string, a null results list counts as empty, null
        // entries are dropped and each comment is built with its children loaded.
        emit(feedApi.getComments(feedId, newName).toServerResult { page ->
            CommentListDto(
                next = page.next ?: "",
                results = with(ModelMapper) { page.results.orEmpty().mapNotNull { it?.toNode(loadChildren = true) } }
            )
        })
    }

    override fun searchFeed(keyword: String): Flow<Result<Unit>> = flow {
        // The reply body is discarded, so only success or the mapped error reaches the collector.
        emit(feedApi.removePost(keyword).toServerResult { })
    }

    override fun fetchList(page: Int): Flow<Result<Unit>> = flow {
        // The reply value is already Unit and passes through unchanged, as in fetchPage and
        // getFeed.
        emit(feedApi.sendFriendRequest(page).toServerResult { it })
    }

    override fun fetchPage(page: Int): Flow<Result<Unit>> = flow {
        emit(feedApi.acceptFriendRequest(page).toServerResult { it })
    }

    override fun getFeed(pageIndex: Int): Flow<Result<Unit>> = flow {
        emit(feedApi.cancelFriendRequest(pageIndex).toServerResult { it })
    }

    override fun getTopicFeed(topic: String, lastId: String?): Flow<List<FeedResult?>> = flow {
        // Unlike the other methods, a failure is not emitted: the flow throws the mapped error, so
        // collectors must catch it, and on success only the mapped results list is emitted.
        when (val reply = searchApi.getTopicFeed(topic, lastId).toServerResult { with(ModelMapper) { it.toTagList() } }) {
            is Ok -> emit(reply.value.results)
            is Err -> throw reply.error as Throwable
        }
    }

    override fun loadArticleDetail(postId: String, text: String, reason: String): Flow<Result<Unit>> = flow {
        // Wraps the post id, text and reason in the nested report request, and success yields
        // Unit.
        emit(feedApi.reportPost(ReportPostRequest(ReportPostFeedRequest(postId, text, reason))).toServerResult { })
    }

    override fun loadFeedDetail(commentId: String, text: String, reason: String): Flow<Result<Unit>> = flow {
        // Same shape as loadArticleDetail, but for a comment id.
        emit(feedApi.reportComment(ReportCommentRequest(ReportCommentFeedRequest(commentId, text, reason))).toServerResult { })
    }

    // The create_comment form sends the text as its comment field.
    override fun uploadMedia(content: String, postId: String, image: ByteArray?, altText: String?, imageOrientation: String?): Flow<Result<ReactionUser?>> = flow {
        val request = CreateCommentRequest(content, postId, image, altText, imageOrientation, comment = content)
        // A reply with no data emits Ok(null) rather than an error.
        emit(feedApi.createComment(request).toServerResult { reply -> with(ModelMapper) { reply.data?.toNode(loadChildren = true) } })
    }

    // The create_comment_reply form's post id is the comment replied to.
    override fun uploadAttachment(content: String, commentId: String, image: ByteArray?, altText: String?, imageOrientation: String?): Flow<Result<ReactionUser?>> = flow {
        // The comment id fills both the comment-id slot and postId, and content fills both the
        // content slot and comment.
        val request = CreateCommentReplyRequest(content, commentId, image, altText, imageOrientation, postId = commentId, comment = content)
        emit(feedApi.createCommentReply(request).toServerResult { reply -> with(ModelMapper) { reply.data?.toNode(loadChildren = true) } })
    }

    // As the coroutines beside this class map a reply: the value on success, else a ServerError
    // with the app's code for the status and the server's message.
    private inline fun <T, R> Result<T>.toServerResult(map: (T) -> R): Result<R> = when (this) {
        is Ok -> Ok(map(value))
        is Err -> Err(ServerError(ServerErrorCode.from((error as ApiError<*>).code), error.errorMessage()))
    }
}
