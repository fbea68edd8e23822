/*
 * Maps the user_profile object of SetIAMApiResponse: a user id plus the i_am and show_i_am values.
 */
package dto.response.onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields default to null when their keys are absent.
 */
@Serializable
@SerialName("com.welnetix.remote.dto.response.onboard.SetIAMOnlyResponse")
data class SetIAMOnlyResponse(
    @SerialName("user_id")
    val userId: Int? = null,
    @SerialName("i_am")
    val iAM: String? = null,
    @SerialName("show_i_am")
    val showIAm: Boolean? = null,
)
