/*
 * Serializable response holding a status plus a list of home address results.
 */
package app.homeaddress2

import java.io.Serializable

data class HomeAddressListDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val homeAddressResultList: List<HomeAddressResultDto> = emptyList()
) : Serializable
