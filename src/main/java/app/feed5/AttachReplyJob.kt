/*
 * Inserts a newly created reply under its parent comment and publishes the updated comment list.
 * It signals the channel holder, waits 500 ms, then copies the current comments and finds the
 * parent named by the pending createComment. It appends that reply with its reactionId set to
 * text, keeps the replies sorted by creation date and hands the list to ReloadCommentsRunner on
 * the given scope.
 */
package app.feed5

import app.feed.model.ReactionUser
import app.flow.ChannelFlowHolder
import kotlinx.coroutines.delay
import app.ipc.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope

class AttachReplyJob(
    private val source: ChannelFlowHolder,
    private val store: PostCommentsViewModel,
    private val text: String
) {
    suspend fun run(scope: CoroutineScope) {
        source.trySend(Unit)
        delay(500L)

        val list = ArrayList<ReactionUser?>()
        store.state.value.comments?.let { list.addAll(it) }

        val viewState = store.state.value.createComment
        val parent = viewState?.second?.parent

        val index = list.indexOfFirst { it?.reactionId == parent }
        // A missing parent, a null parent entry or no pending reply ends the job without any
        // reload.
        if (index == -1) return

        val parentComment = list[index] ?: return

        val commentList = ArrayList(parentComment.replyComments ?: emptyList())

        val comment = viewState?.second
        if (comment == null) return

        comment.reactionId = text
        commentList.add(comment)

        if (commentList.size > 1) {
            commentList.sortWith(CreatedDateComparator())
        }
        parentComment.replyComments = commentList

        val replaceIndex = list.indexOfFirst { it?.reactionId == parentComment.reactionId }
        if (replaceIndex != -1) {
            list.removeAt(replaceIndex)
            list.add(replaceIndex, parentComment.copy())
        }

        CoroutineLauncher.launch(scope, null, null, { ReloadCommentsRunner(store, list).run() }, 3)
    }
}
