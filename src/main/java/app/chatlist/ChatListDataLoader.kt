/*
 * Fetches the friend list through the view model's use case and lets UsersCollector cache each
 * emitted result.
 */
package app.chatlist

import kotlinx.coroutines.flow.onCompletion

class ChatListDataLoader(
    private val viewModel: FriendListViewModel
) {

    suspend fun load() {
        viewModel.friendListUseCase.fetchFriendList()
            .onCompletion { }
            .collect(UsersCollector)
    }
}
