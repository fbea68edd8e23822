/*
 * Runs ShowHealthSupportDetailSuspend(enabled) on the holder's repository and emits each Result to
 * the given collector, an Err as is and an Ok wrapped again.
 */
package app.health.support

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class HealthSupportUpdater(
    private val holder: ShowHealthSupportHolder,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // For example, an upstream Ok(x) reaches the collector as Ok(Ok(x)), and the call returns
        // only after the repository flow completes.
        holder.setShowHealthSupportRepository
            .ShowHealthSupportDetailSuspend(enabled)
            .onEach(ResultRouterSix(collector)::route)
            .collect()
    }
}
