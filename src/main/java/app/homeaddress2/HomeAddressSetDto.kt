/*
 * Serializable response carrying a status and an optional saved home location.
 */
package app.homeaddress2

import app.dto3.HomeLocationDto
import java.io.Serializable

data class HomeAddressSetDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val homeLocationResponse: HomeLocationDto? = null
) : Serializable
