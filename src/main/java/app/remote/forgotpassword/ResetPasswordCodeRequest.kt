/*
 * Serializable wrapper that places a GetCodeRequest under a user key, so the email serializes one
 * level deep.
 */
package app.remote.forgotpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.forgotpassword.ResetPasswordCodeRequest")
data class ResetPasswordCodeRequest(
    val user: GetCodeRequest
)
