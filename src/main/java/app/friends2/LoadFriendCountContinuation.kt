/*
 * Reads the stored friend count and reduces it into the view model's state; the cast throws unless
 * storageRepository is a UserStorageAdapter.
 */
package app.friends2

import app.account2.UserStorageAdapter
import app.comments.CommentsLoaded

suspend fun LoadFriendCountContinuation(viewModel: FriendsViewModel) {
    val adapter = viewModel.storageRepository as UserStorageAdapter
    adapter.userStorage.readFriendCount().let {
        viewModel.reduceState(CommentsLoaded(viewModel, it))
    }
}
