/*
 * Reduces the given comment DTOs into view model state.
 */
package app.feed5

import app.feed.model.PostCommentDto
import app.profile.StateReducer

suspend fun PostCommentsViewModel.loadCommentsSuspend(comments: List<PostCommentDto>) {
   reduceState(StateReducer(comments, 27))
}
