/*
 * Relays every result of the repository's flow for one address id into the collector of an outer
 * flow, passing each one through IntentResultForwarder.
 */
package app.homeaddress

import result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class FetchHomeAddressByIdAction(
    private val module: HomeAddressByIdModule,
    private val addressId: Int,
) : suspend (FlowCollector<Result<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        // collect() suspends until the repository flow finishes, so the outer flow ends when this
        // one ends.
        module.repository.getHomeAddress(addressId)
            .onEach(IntentResultForwarder(collector))
            .collect()
    }
}
