/*
 * After signalling the session channel and waiting 500 ms, appends the pending createComment
 * reaction, tagged with the sent text, to a copy of the current comments and starts a
 * ReloadItemsCoroutine with that list.
 */
package app.feed5

import app.feed.model.Actor
import app.feed.model.ReactionUser
import app.feed.model.UserDetails
import app.flow.ChannelFlowHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SendMessageCoroutine(
    private val sessionState: ChannelFlowHolder,
    private val viewModel: PostCommentsViewModel,
    private val text: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        sessionState.trySend(Unit)
        delay(500)
        // A fresh list, so appending does not change the list held in state.
        val updatedList = ArrayList<ReactionUser>()
        val currentState = viewModel.state.value
        currentState.comments?.let { updatedList.addAll(it) }
        val commentNode = viewModel.state.value.createComment
        // Without a pending comment or its reaction, nothing is appended and no reload starts.
        if (commentNode != null) {
            val reaction = commentNode.second
            if (reaction != null) {
                val actor = reaction.actor
                if (actor != null) {
                    val userData = actor.userData
                    if (userData != null) {
                        // The pending comment is shown as written by the current user
                        val updatedUserData = userData.withFriendStatus("Me")
                        reaction.actor = reaction.actor?.let { it.withUserData(updatedUserData) }
                    }
                }
                // This mutates the reaction still held in createComment before the copy is taken.
                reaction.reactionId = text
                val copy = reaction.copy()
                updatedList.add(copy)
                coroutineScope.launch { ReloadItemsCoroutine(viewModel, updatedList)(this) }
            }
        }
    }
}
