/*
 * Email and integer pin used inside ResetCodeVerifyRequest; both fields have defaults, so decoding
 * succeeds when a key is absent and the pin falls back to 0.
 */
package app.remote.forgotpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.request.forgotpassword.UserCodeVerifyRequest")
data class UserCodeVerifyRequest(
    val email: String = "",
    val pin_num: Int = 0
)
