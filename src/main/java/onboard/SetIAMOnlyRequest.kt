/*
 * Wraps a SetIAMOnly under the key user, so i_am sits inside that object.
 */
package onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.SetIAMOnlyRequest")
data class SetIAMOnlyRequest(
    val user: SetIAMOnly
)
