/*
 * Reacts to a user-status emission by storing its friend status for targetId and applying it
 * wherever that user is the author in the loaded thread. The first list element is cast to
 * UserStatusDto, and its value is put into the state's userFriendStatusMap and read back. The post
 * actor and each comment and reply actor whose userId equals targetId are then changed in place.
 * Finally ThreadUpdateCoroutine is launched with the ids given at construction.
 */
package app.feed5

import androidx.lifecycle.viewModelScope
import app.feed.model.UserStatusDto
import kotlinx.coroutines.launch

// Propagates the received friend status to the post author and to every matching comment and reply.
class CommentUpdateCollector(private val viewModel: PostCommentsViewModel, private val targetId: Int, private val postId: String?, private val commentId: String?, private val commentReplyId: String?) : (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {
        // A null or empty list gives null, so nothing happens, not even the update launch; a
        // non-null element of another type makes the cast throw.
        val incoming = list.firstOrNull() as UserStatusDto?
        if (incoming != null) {
            val replyId = incoming.friend_status
            // Writes into the map object held by the current state, so no new state value is
            // created here.
            viewModel.state.value.userFriendStatusMap.put(targetId,replyId)
            val post = viewModel.state.value.post
            val currentStateActor = post?.actor?.userData
            val oldData = post?.actor?.userData?.userId
            val newFriendStatus = viewModel.state.value.userFriendStatusMap.get(targetId)


            if (post != null && currentStateActor != null) {
                // The author changes only when its userId matches targetId; a null post or missing
                // userData skips this step.
                if (oldData == targetId) {
                    post.actor = post.actor.withUserData(
                        currentStateActor.withFriendStatus(newFriendStatus ?: "")
                    )
                }
            }

            val commentList = viewModel.state.value.comments
            // This is a shallow copy, so the loop changes the same comment objects the state
            // holds. Null comments give an empty list, and the update still launches.
            val listOfComments = commentList?.toMutableList() ?: mutableListOf()
            for (comment in listOfComments) {

                val oldData = comment.actor?.userData?.userId

                if (oldData != null && oldData == targetId) {
                    comment.actor?.userData?.let { userData ->
                        comment.actor = comment.actor?.withUserData(
                            userData.withFriendStatus(newFriendStatus ?: "")
                        )
                    }

                }

                // Replies are checked on their own, since a user may write a reply under someone
                // else's comment. For example, with targetId 7, a reply by 7 under a comment by 8
                // gets the new status and the comment does not.
                comment.replyComments?.forEach { cr ->
                    val oldDataReplyComment = cr.actor?.userData?.userId

                    if (oldDataReplyComment != null && oldDataReplyComment == targetId) {
                        cr.actor?.userData?.let { userData ->
                            cr.actor = cr.actor?.withUserData(
                                userData.withFriendStatus(newFriendStatus ?: "")
                            )
                        }
                    }

                }

        }
        // Runs only after every rewrite above is done, inside viewModelScope.
        viewModel.viewModelScope.launch {
            viewModel.ThreadUpdateCoroutine(postId, commentId, commentReplyId, post, listOfComments)
        }
    }
    }
}
