/*
 * Serializable body holding just an email, which ResetPasswordCodeRequest nests under its user
 * field.
 */
package app.remote.forgotpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.forgotpassword.GetCodeRequest")
data class GetCodeRequest(
    val email: String
)
