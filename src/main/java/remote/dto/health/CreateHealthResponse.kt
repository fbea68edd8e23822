/*
 * Serializable response envelope whose JSON "data" key becomes createdPeldaBex, and since that
 * field has no default, decoding fails if the key is missing.
 */
package remote.dto.health

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateHealthResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerialName("data")
    val createdPeldaBex: CreatedPeldaBexResponse,
) {
    companion object
}
