/*
 * Serializable response envelope whose fields all default to null, so absent JSON keys decode
 * without error; the payload comes from key data.
 */
package showage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.response.showAge.RenreDexApiResponse")
data class RenreDexApiResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerialName("data")
    val showAgeData: RenreDexData? = null
)
