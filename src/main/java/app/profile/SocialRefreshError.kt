/*
 * Sets StateUpdater(false, 2) on the store unless skipRefresh is true, whatever the throwable is.
 */
package app.profile

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

class SocialRefreshError(
    private val skipRefresh: Boolean,
    private val store: ProfileViewModel
) {
    suspend fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        if (!skipRefresh) {
            store.updateState(StateUpdater(false, 2))
        }
    }
}
