/*
 * Sets StateUpdater(true, 2) on the store unless skipRefresh is true; nothing is emitted to the
 * collector.
 */
package app.profile

import app.address.StateUpdater
import kotlinx.coroutines.flow.FlowCollector

class SocialRefreshCollector(
    private val skipRefresh: Boolean,
    private val store: ProfileViewModel
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        if (!skipRefresh) {
            store.updateState(StateUpdater(true, 2))
        }
    }
}
