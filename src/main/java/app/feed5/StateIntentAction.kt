/*
 * Builds a no-argument click callback that sends one intent, chosen by l and assembled from a
 * ThreadScreenState. Branches that need an id send nothing when that id is null.
 */
package app.feed5

import app.chat.callbacks.ReferenceDispatcher
import app.feed.action.AddFriend
import app.feed.action.ChatClicked
import app.feed.action.RemoveFriend
import app.feed.action.RemovePostActions
import kotlin.reflect.KFunction1

internal class StateIntentAction(private val state: ThreadScreenState, private val onIntent: KFunction1<Any, Unit>, private val l:Int) : () -> Unit {
    /**
     * The secondary constructor fixes l at 0, so the callback opens the bottom sheet with
     * selectedText as the postId.
     */
    constructor(onIntent: ReferenceDispatcher, state: ThreadScreenState) : this(state, onIntent, 0)
    override fun invoke() {
        when(l){
            0 -> {
                onIntent(ShowBottomSheet(isShowBottomSheet = true, postId = state.selectedText, isPost = state.isPost))
            }
            1 -> {
                state.userId?.let {
                    onIntent(AddFriend(networkId = it.toInt()))
                }}
            2 -> {
                state.userId?.let {
                    onIntent(RemoveFriend(networkId = it.toInt()))
                }}
            3 -> {
                state.userId?.let {
                    onIntent(ChatClicked(chatWithUserId = it.toInt().toString()))
                }}
            4 -> {
                state.postId?.let { onIntent(RemovePostActions(it)) }
            }
            5 -> {
                state.commentId?.let{ onIntent(DismissCommentDialog(it)) }
            }
            else -> {
                // Any l other than 0 to 5 lands here, and it needs both commentId and
                // commentReplyId before sending ClearReport.
                state.commentId?.let{commentId->
                    state.commentReplyId?.let { onIntent(ClearReport(commentId, it)) }
                }
            }
        }

    }

}
