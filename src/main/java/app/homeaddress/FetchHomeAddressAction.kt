/*
 * Relays every result of the repository's home-address flow for one key into the collector of an
 * outer flow, passing each one through ResultForwarder.
 */
package app.homeaddress

import result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class FetchHomeAddressAction(
    private val module: HomeAddressModule,
    private val homeAddressKey: String,
) : suspend (FlowCollector<Result<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        // collect() with no action just runs the repository flow to its end, since onEach does the
        // emitting.
        module.repository.getHomeAddresses(homeAddressKey)
            .onEach(ResultForwarder(collector))
            .collect()
    }
}
