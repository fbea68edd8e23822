/*
 * Exposes one property: the HomeAddressApi that implementations hand to their callers.
 */
package app.repository

import app.remote.api.HomeAddressApi

/**
 * The home-address API, through which the city search and set_location calls go.
 */
interface HomeAddressRepository {
    val homeAddressGetSetApi: HomeAddressApi
}
