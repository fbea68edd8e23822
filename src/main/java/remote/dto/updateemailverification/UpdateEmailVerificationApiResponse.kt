/*
 * Kotlinx-serialization model for the email-verification update response. Every field is nullable
 * and defaults to null, so keys missing from the payload decode as null instead of failing.
 */
package remote.dto.updateemailverification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.response.updateEmailVerification.UpdateEmailVerificationApiResponse")
data class UpdateEmailVerificationApiResponse(
    @SerialName("code")
    val code: Int? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("user")
    val user: UpdateEmailVerificationUserResponse? = null
)
