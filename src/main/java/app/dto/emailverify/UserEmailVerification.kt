/*
 * Serializable email and integer verification code; property names, such as verification_code,
 * become the serialized keys.
 */
package app.dto.emailverify

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.updateEmailVerify.UserEmailVerification")
data class UserEmailVerification(
    val email: String,
    val verification_code: Int,
)
