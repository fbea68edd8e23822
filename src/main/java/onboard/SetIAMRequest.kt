/*
 * Wraps a SetIAM under the key user, nesting i_am and show_i_am.
 */
package onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.SetIAMRequest")
data class SetIAMRequest(
    val user: SetIAM
)
