/*
 * Wraps a MatchNotify under the key user, so notify_on_match sits inside that object.
 */
package onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.MatchNotifyRequest")
data class MatchNotifyRequest(
    val user: MatchNotify
)
