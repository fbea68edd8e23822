/*
 * Holds only the i_am text; the Kotlin property iAm maps to the JSON key i_am.
 */
package onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.onboard.SetIAMOnly")
data class SetIAMOnly(
    @SerialName("i_am")
    val iAm: String,
)
