/*
 * Serializable home address entry with nullable location parts.
 */
package app.homeaddress2

import java.io.Serializable

data class HomeAddressResultDto(
    val id: Int? = null,
    val city: String? = null,
    val stateName: String? = null,
    val country: String? = null
): Serializable {
    /**
     * A null part prints as "null", e.g. "null, Ohio, null".
     */
    fun formatAddress(): String = "$city, $stateName, $country"
}
