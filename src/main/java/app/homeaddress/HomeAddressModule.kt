package app.homeaddress

import app.address.HomeAddressRepository

internal class HomeAddressModule(
    homeAddressRepository: HomeAddressRepository
) {
    /**
     * Exposes the injected repository unchanged so actions can reach it through the module.
     */
    val repository = homeAddressRepository
}
