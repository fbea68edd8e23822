/*
 * Nested user object of that response, holding only the email, which decodes as null when absent.
 */
package remote.dto.updateemailverification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.response.updateEmailVerification.UpdateEmailVerificationUserResponse")
data class UpdateEmailVerificationUserResponse(
    @SerialName("email")
    val email: String? = null
)
