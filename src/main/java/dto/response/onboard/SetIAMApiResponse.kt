/*
 * Models a reply whose user_profile object maps into SetIAMOnlyResponse, not UserProfile, beside
 * the usual status fields.
 */
package dto.response.onboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This explicit serial name, not the Kotlin package, is the name kotlinx.serialization gives this
 * class's descriptor.
 */
@Serializable
@SerialName("com.welnetix.remote.dto.response.onboard.SetIAMApiResponse")
data class SetIAMApiResponse(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("user_profile")
    val setIAM: SetIAMOnlyResponse? = null,
)
