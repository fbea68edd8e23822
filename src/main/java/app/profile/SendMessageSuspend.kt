/*
 * Suspend step that first emits a StateReducer over the given friends with code 6, then sends a
 * RemovePostLoading effect for the query.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope

class SendMessageSuspend(
    @JvmField val viewModel: ProfileViewModel,
    @JvmField val query: String,
    @JvmField val friends: List<Any?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val stateAction = StateReducer(friends, 6)
        viewModel.emitUpdate(stateAction)

        // The effect goes out only after the state update has been emitted.
        val loadingEvent = RemovePostLoading(query)
        viewModel.sendEffect(loadingEvent)
    }
}
