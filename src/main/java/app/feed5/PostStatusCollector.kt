/*
 * Handles each result from a reaction or report flow for the view model, with the mode chosen by
 * the caller.
 */
package app.feed5

import app.editusername.ResultMapper
import app.feed.model.ReactionUser
import app.feed.model.UserDetails
import app.post.compose.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

// Modes 0 and 1 refresh the reaction's friend status; any other mode only reports the outcome.
internal class PostStatusCollector(
    private val mode: Int,
    private val viewModel: PostCommentsViewModel
) : FlowCollector<Result<Any?>> {

    override suspend fun emit(value: Result<Any?>) {
        val result = value
        // For example, mode 3 with an Err reduces state with ResultMapper code 13, and mode 2 uses
        // 12.
        if (mode != 0 && mode != 1) {
            when (result) {
                is Err -> viewModel.reduceState(ResultMapper(result, if (mode == 2) 12 else 13))
                is Ok -> viewModel.emitValue(ReportSuccess)
            }
            return
        }
        when (result) {
            is Err -> viewModel.reduceState(ResultMapper(result, if (mode == 0) 6 else 7))
            is Ok -> {
                // A null value still reaches both state updates below, carrying a null reaction.
                val reaction = result.value as ReactionUser?
                if (reaction != null) {
                    reaction.actor?.let { actor ->
                        val ud = actor.userData
                        if (ud != null) {
                            // The actor's user data is replaced in place on the reaction, so
                            // PostStatusUpdate below sees the new status.
                            val friendStatus = if (mode == 0) "Me" else "PROCESSING"
                            val updatedUd = ud.withFriendStatus(friendStatus)
                            reaction.actor = actor.withUserData(updatedUd)
                        }
                    }
                }
                // UiEvent is reduced first, then PostStatusUpdate gets the reaction, updated when
                // it has an actor with user data.
                viewModel.reduceState(UiEvent(if (mode == 0) 5 else 6))
                viewModel.reduceState(PostStatusUpdate(viewModel, reaction, mode))
            }
        }
    }
}
