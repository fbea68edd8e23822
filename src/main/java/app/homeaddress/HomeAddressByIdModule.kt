package app.homeaddress

import app.account2.HomeAddressRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

internal class HomeAddressByIdModule(
    homeAddressRepository: HomeAddressRepository
) {
    /**
     * Exposes the injected repository unchanged so actions can reach it through the module.
     */
    val repository = homeAddressRepository

    /** Makes the city with [addressId] the user's home (POST set_location). */
    fun homeAddressById(addressId: Int): Flow<Result<*>> = flow { FetchHomeAddressByIdAction(this@HomeAddressByIdModule, addressId)(this) }
}
