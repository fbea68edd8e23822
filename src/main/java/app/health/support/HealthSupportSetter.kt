/*
 * Runs ShowHealthSupportSuspend(enabled) on the holder's repository and emits each Result to the
 * caller's collector, wrapping each Ok in another Ok.
 */
package app.health.support

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class HealthSupportSetter(
    private val holder: HealthSupportHolder,
    private val enabled: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The terminal collect() is what starts the cold repository flow, and it suspends until
        // that flow completes.
        holder.setShowHealthSupportRepository
            .ShowHealthSupportSuspend(enabled)
            .onEach(ResultRouterFive(collector)::route)
            .collect()
    }
}
