/*
 * Emits the feed API's reply to a comment-reply removal as one cold-flow result, without the
 * ServerError mapping that toServerResult applies.
 */
package app.feed

import app.account2.HomeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Removes a comment reply through the remove-reply use case (its repository is the home
 * repository, as the other post calls take it): one result.
 */
fun LoadDetailFlow(source: FeedDetailSource, commentReplyId: String?): Flow<Result<*>> = flow {
    // A null id is sent as the empty text. Requires the source's repository to be a
    // HomeRepository.
    emit((source.feedRepository as HomeRepository).feedApi.removeCommentReply(commentReplyId ?: ""))
}
