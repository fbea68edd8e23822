/*
 * Serializable pair of i_am text and a show_i_am flag, both required on decode.
 */
package onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.SetIAM")
data class SetIAM(
    val i_am: String,

    val show_i_am: Boolean,
)
