/*
 * Sends supportIds to GetInterestListUseCase on the holder's repository and emits each Result to
 * the collector through ResultRouterFour.
 */
package app.health.support

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * TicketSupportHolder parses supportIds to Long before building this class, so a non-numeric id
 * fails the flow there.
 */
class SupportListLoader(
    private val holder: TicketSupportHolder,
    private val supportIds: List<Long>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        holder.getSetSupportRepository
            .GetInterestListUseCase(supportIds)
            .onEach(ResultRouterFour(collector)::route)
            .collect()
    }
}
