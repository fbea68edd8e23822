package homeAddressResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The cities that search_city found. */
@Serializable
data class HomeAddressListResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerialName("results")
    val homeAddressResultList: List<HomeAddressResult> = emptyList(),
)

/** One city that search_city found. */
@Serializable
data class HomeAddressResult(
    val id: Int? = null,
    val city: String? = null,
    @SerialName("state_name")
    val stateName: String? = null,
    val country: String? = null,
)
