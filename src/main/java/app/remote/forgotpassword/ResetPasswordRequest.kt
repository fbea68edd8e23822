/*
 * Serializable wrapper that nests a ResetPasswordUser (an email and a password) under a user key.
 */
package app.remote.forgotpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.forgotpassword.ResetPasswordRequest")
data class ResetPasswordRequest(
    val user: ResetPasswordUser
)
