/*
 * Serializable wrapper that nests a UserCodeVerifyRequest (an email and an integer pin) under a
 * user key.
 */
package app.remote.forgotpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.forgotpassword.ResetCodeVerifyRequest")
data class ResetCodeVerifyRequest(
    val user: UserCodeVerifyRequest
)
