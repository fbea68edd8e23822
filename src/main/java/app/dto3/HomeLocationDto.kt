/*
 * Serializable home-location value whose fields are all nullable and default to null.
 */
package app.dto3

import java.io.Serializable

data class HomeLocationDto(
    val cityId: String? = null,
    val address: String? = null,
    val timezone: String? = null,
) : Serializable
