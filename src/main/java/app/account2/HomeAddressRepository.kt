/*
 * Supplies the HomeAddressApi that the home address flows reach through homeAddressGetSetApi.
 */
package app.account2

import app.remote.api.HomeAddressApi

class HomeAddressRepository(override val homeAddressGetSetApi: HomeAddressApi): app.repository.HomeAddressRepository {
}
