/*
 * Callable action that sets the view model's refreshing flag: true when mode is 0, and false for
 * any other mode.
 */
package app.chatlist

class ChatListVisibilityAction(
    val chatListViewModel: FriendListViewModel,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> chatListViewModel.setRefreshing(true)
            else -> chatListViewModel.setRefreshing(false)
        }
    }
}
