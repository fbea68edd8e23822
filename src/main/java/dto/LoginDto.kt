/*
 * Carries a login reply: code, message, success flag, token and user, all nullable.
 */
package dto

data class LoginDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val getstreamToken: String? = null,
    val user: WelnetixUserDto? = null
)
