/*
 * Serializable request body that wraps one UserEmailVerification under the user key.
 */
package app.dto.emailverify

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.updateEmailVerify.UpdateEmailVerifyRequest")
data class UpdateEmailVerifyRequest(
    val user: UserEmailVerification,
)
