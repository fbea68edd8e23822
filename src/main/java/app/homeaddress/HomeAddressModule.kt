/*
 * Wraps the repository so callers get a cold flow: each collection of search runs a new
 * FetchHomeAddressAction with this module and the name.
 */
package app.homeaddress

import app.account2.HomeAddressRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

internal class HomeAddressModule(
    homeAddressRepository: HomeAddressRepository
) {
    /**
     * FetchHomeAddressAction reads the repository through this property.
     */
    val repository = homeAddressRepository

    /** Searches the cities named like [addressName] (GET search_city). */
    fun search(addressName: String): Flow<Result<*>> = flow { FetchHomeAddressAction(this@HomeAddressModule, addressName)(this) }

    /**
     * Lets the module be called like a function, returning the same flow as search.
     */
    operator fun invoke(addressName: String): Flow<Result<*>> = search(addressName)
}
