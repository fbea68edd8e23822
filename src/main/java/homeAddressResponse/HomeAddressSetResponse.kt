package homeAddressResponse

import app.profile2.HomeLocationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The reply of set_location: the user's home as it now stands. */
@Serializable
data class HomeAddressSetResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerialName("home_location")
    val homeLocationResponse: HomeLocationResponse? = null,
)
