/*
 * Serializable record of a created item that maps snake_case JSON keys to properties, and every
 * field defaults to null except toPublic, which defaults to false.
 */
package remote.dto.health

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatedPeldaBexResponse(
    val id: Int? = null,
    val name: String? = null,
    @SerialName("to_public")
    val toPublic: Boolean = false,
    val status: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("updated_at")
    val updatedAt: String? = null,
) {
    companion object
}
