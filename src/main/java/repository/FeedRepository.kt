package repository

import app.feed.model.CommentListDto
import app.feed.model.FeedListDto
import app.feed.model.FeedResult
import app.feed.model.ReactionUser
import kotlinx.coroutines.flow.Flow
import result.Result

/**
 * The feed repository (implemented by app.account2.HomeRepository): each call is a cold flow that
 * emits one result of its API call, failures as a ServerError.
 */
interface FeedRepository {
    /** The feed page: feed type ("All" or the timeline), page index and the id to page below. */
    fun updateCount(feedId: String, count: Int?, title: String): Flow<Result<FeedListDto>>

    /** A post's comments, five at a time after the given comment id. */
    fun renameFeed(feedId: String, newName: String): Flow<Result<CommentListDto>>

    /** Removes a post. */
    fun searchFeed(keyword: String): Flow<Result<Unit>>

    /** Sends a friend request to the user. */
    fun fetchList(page: Int): Flow<Result<Unit>>

    /** Accepts the user's friend request. */
    fun fetchPage(page: Int): Flow<Result<Unit>>

    /** Cancels the friend request sent to the user. */
    fun getFeed(pageIndex: Int): Flow<Result<Unit>>

    /** A hashtag's (topic's) posts below the post [lastId]; a failure ends the flow with its error. */
    fun getTopicFeed(topic: String, lastId: String?): Flow<List<FeedResult?>>

    /** Reports the post [postId] with the selected text and the reason. */
    fun loadArticleDetail(postId: String, text: String, reason: String): Flow<Result<Unit>>

    /** Reports the comment [commentId] with the selected text and the reason. */
    fun loadFeedDetail(commentId: String, text: String, reason: String): Flow<Result<Unit>>

    /** Comments on the post: the created comment (null when the reply holds none). */
    fun uploadMedia(content: String, postId: String, image: ByteArray?, altText: String?, imageOrientation: String?): Flow<Result<ReactionUser?>>

    /** Replies to the comment: the created reply (null when the reply holds none). */
    fun uploadAttachment(content: String, commentId: String, image: ByteArray?, altText: String?, imageOrientation: String?): Flow<Result<ReactionUser?>>
}
