/*
 * Runs as a suspending State.UpdateFunction2. It sends Unit through BannerComponents on scope,
 * applies StateUpdater(8) to store, and then applies one more reduction, chosen by whether action
 * starts with "process".
 */
package app.profile

import app.aboutyou.ProfileField

class ProcessActionSuspend(
    private val scope: ChannelFlowHolder,
    private val store: ProfileViewModel,
    private val action: String,
) : State.UpdateFunction2 {
    override suspend operator fun invoke() {
        BannerComponents.sendEvent(scope, Unit)

        store.reduceState(StateUpdater(8))
        if (action.startsWith("process")) {
            // Keep the current create-post value, but bind it to this action.
            val process = run {
                // With no createPost the pair falls back to (action, null). An existing (old, p)
                // becomes (action, p).
                val value = (store.state.value as ProfileState).createPost ?: Pair(action, null)
                (Pair(action, value.second))
            }

            store.reduceState(Comment(process, 2))
        } else {
            store.reduceState(ProfileField(action, 6))
        }
    }
}
