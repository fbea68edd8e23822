/*
 * Response with code, message, success, token, agreement acceptance and profile data, all
 * optional; it uses the plugin-generated serializer.
 */
package dto.response.onboard

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCodeResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val token: String? = null,
    val userAgreementAcceptance: UserAgreementAcceptance? = null,
    val userProfile: UserProfileData? = null
)
