/*
 * Holds an email, a password, a numeric verification code and two flags. Every field has a
 * default, and UserVerifyCodeSerializer omits fields still at their defaults unless the format
 * encodes defaults.
 */
package onboard

import kotlinx.serialization.Serializable

@Serializable(with = UserVerifyCodeSerializer::class)
data class UserVerifyCode(
    val email: String = "",
    val password: String = "",
    val verification_code: Int = 0,
    val accepted: Boolean = true,
    val receive_occasional_email: Boolean = false,
)
