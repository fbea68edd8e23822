package app.profile

import kotlinx.coroutines.CoroutineScope

class SendMessageSuspend(
    @JvmField val viewModel: FeedViewModel,
    @JvmField val query: String,
    @JvmField val friends: List<Any?>
) {
    /**
     * The state update is emitted before the message is sent, so state reflects friends first.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val stateAction = StateAction(friends, 6)
        viewModel.emitUpdate(stateAction)

        val loadingEvent = RemovePostLoading(query)
        viewModel.sendMessage(loadingEvent)
    }
}
