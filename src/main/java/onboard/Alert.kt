/*
 * Holds one join_alert flag, false by default, which AlertSerializer reads and writes under the
 * same key.
 */
package onboard

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AlertSerializer::class)
data class Alert(
    @SerialName("join_alert")
    val join_alert: Boolean = false
) {
    companion object {
    }
}
