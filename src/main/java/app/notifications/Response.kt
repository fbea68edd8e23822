/*
 * Carries Notification.response; the "_json" key fills json, which stays empty when absent.
 */
package app.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Response(
    @SerialName("_json") val json : List<JsonItem> = emptyList(),
    val controller : String? = null,
    val action : String? = null
)
