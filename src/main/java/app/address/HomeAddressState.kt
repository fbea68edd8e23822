/*
 * Immutable screen state for the home address search, replaced only by copies made in the store's
 * reducer.
 */
package app.address

import app.dto3.HomeLocationDto
import app.homeaddress2.HomeAddressResultDto

/**
 * enteredText lets stale search results be recognised; homeAddressResultDto holds the selection
 * that InitAddressAction saves.
 */
data class HomeAddressState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null,
    val isNoResultFoundError: Boolean = false,
    val enteredText: String = "",
    val homeLocationDto: HomeLocationDto? = null,
    val homeAddressResultDto: HomeAddressResultDto? = null,
    val forceShowSearchIcon: Boolean = false,
    val homeAddressResultList: List<HomeAddressResultDto> = listOf(),
)
