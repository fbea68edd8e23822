/*
 * Decodes the reply of set_show_health. Every field has a default, so a missing key decodes to
 * null.
 */
package remote.dto.health

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The reply of set_show_health: whether the profile now shows its health tags. */
@Serializable
data class SetShowHealthApiResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val data: SetShowHealthDataResponse? = null,
)

/**
 * The reply's data part; showHealth is null when the server sends no show_health.
 */
@Serializable
data class SetShowHealthDataResponse(
    @SerialName("show_health")
    val showHealth: Boolean? = null,
)
