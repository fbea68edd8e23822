/*
 * Serializable flag notify_on_match; when the key is missing on decode, it becomes false.
 */
package onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.MatchNotify")
data class MatchNotify(
    val notify_on_match: Boolean = false,
)
