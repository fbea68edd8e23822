/*
 * Holds the whole comment-thread screen as one immutable value: which sheets and actions show, the
 * selected post, comment or reply ids, composer text and image, loading and error flags, and the
 * post with its comments. Changes are made with copy, which is shallow. So every copy shares the
 * same userFriendStatusMap instance and list references, and a write into that map is seen by all
 * of them.
 */
package app.feed5

import reaction.CommentNode
import app.feed.model.FeedResult
import app.feed.model.InappropriateContentAlertDto
import app.feed.model.ReactionUser

/**
 * Every field has a default, so ThreadScreenState() is a valid empty start state. The generated
 * equals compares image by array reference, not by content.
 */
data class ThreadScreenState(
    val isActionsVisible: Boolean = false,
    val isReportBottomSheetVisible: Boolean = false,
    val isReactionBottomSheetVisible: Boolean = false,
    val isCurrentUser: Boolean = false,
    val isPost: Boolean = false,
    val selectedText: String? = null,
    val isComment: Boolean = false,
    val isCommentReply: Boolean = false,
    val isRefreshing: Boolean = false,
    val userId: Int? = null,
    val friendStatus: String? = null,
    val postId: String? = null,
    val commentId: String? = null,
    val commentReplyId: String? = null,
    val commentErrorMessage: String? = null,
    val username: String? = null,
    val replyUsername: String? = null,
    val content: String? = null,
    val image: ByteArray? = null,
    val altText: String? = null,
    val imageOrientation: String? = null,
    val errorMessage: String? = null,
    val inappropriateContentAlertDto: InappropriateContentAlertDto? = null,
    val createComment: CommentNode? = null,
    val commentSuccess: Boolean? = null,
    val refreshError: String? = null,
    val isLoading: Boolean = false,
    val isCommentLoading: Boolean = false,
    val loadMore: Boolean = false,
    val currentUserId: Int? = null,
    val isFirstTimeLoading: Boolean = false,
    val isReplyBottomSheetVisible: Boolean = false,
    val isDataUpdated: Boolean = false,
    val post: FeedResult? = null,
    val comments: List<ReactionUser>? = null,
    val blockedUserList: List<Int>? = null,
    val userFriendStatusMap : HashMap<Int, String> = HashMap(),
    val isNextPageAvailable : Boolean = false
) {
    // The passed state is not modified. Any field not named in copy, such as post,
    // userFriendStatusMap, the error fields and isCommentLoading, carries over. For example, a
    // state with isLoading and loadMore both true, given 20 comments, comes back with both flags
    // false and the new list.
    companion object {
        /**
         * A page of comments as the compiled dedup step sets it (the fields its copy takes): the
         * comments, whether another page follows, and every loading indicator stopped.
         */
        @JvmStatic
        fun withCommentsPage(state: ThreadScreenState, comments: List<ReactionUser>, isNextPageAvailable: Boolean) =
            state.copy(
                comments = comments,
                isNextPageAvailable = isNextPageAvailable,
                isRefreshing = false,
                isLoading = false,
                loadMore = false,
                isFirstTimeLoading = false
            )
    }
}
