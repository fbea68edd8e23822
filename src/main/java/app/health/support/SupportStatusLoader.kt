/*
 * Passes pageId to AddHealthSupportSuspend on the holder's repository and emits each Result to the
 * collector through ResultRouterThree.
 */
package app.health.support

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class SupportStatusLoader(
    private val holder: SupportStatusHolder,
    private val pageId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // An Ok(x) from upstream is emitted as Ok(Ok(x)), and an Err passes through unchanged.
        holder.getSetSupportRepository
            .AddHealthSupportSuspend(pageId)
            .onEach(ResultRouterThree(collector)::route)
            .collect()
    }
}
