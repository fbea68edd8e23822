/*
 * Carries one boolean flag, false by default, encoded by SetShowHealthRequestSerializer under
 * "show_health".
 */
package health

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SetShowHealthRequestSerializer::class)
data class SetShowHealthRequest(
    @SerialName("show_health")
    val showHealth: Boolean = false
)
