/*
 * Email and password pair used inside ResetPasswordRequest; both fields have defaults, so decoding
 * still succeeds when either key is missing.
 */
package app.remote.forgotpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.forgotpassword.ResetPasswordUser")
data class ResetPasswordUser(
    val email: String = "",
    val password: String = ""
)
