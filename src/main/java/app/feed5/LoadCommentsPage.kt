/*
 * Shows the full-screen loader, then dispatches CommentsLoaded with the stored user id, blocked
 * users and count 1.
 */
package app.feed5

import app.post.compose.UiEvent
import events.CommentsLoaded

suspend fun loadCommentsPage(viewModel:PostCommentsViewModel){
    viewModel.reduceState(UiEvent.ShowFullScreenLoader)
    viewModel.reduceState(CommentsLoaded(myId = viewModel.userStorage.getUserId(), currentCount = 1, viewModel.userStorage.getBlockedUsers()))
}
