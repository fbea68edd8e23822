package app.homeaddress

import app.account2.homeAddressByIdSuspend
import app.account2.homeAddressListSuspend
import app.account2.HomeAddressRepository
import kotlinx.coroutines.flow.Flow
import result.Result

// The home-address API calls under the names the fetch actions call them by on the repository.

/** The cities named like [homeAddressKey] (GET search_city). */
internal fun HomeAddressRepository.getHomeAddresses(homeAddressKey: String): Flow<Result<*>> =
    homeAddressListSuspend(this, homeAddressKey)

/** Sets the city with [addressId] as the user's home (POST set_location). */
internal fun HomeAddressRepository.getHomeAddress(addressId: Int): Flow<Result<*>> =
    homeAddressByIdSuspend(this, addressId)
