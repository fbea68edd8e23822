/*
 * Response wrapper with code, message, success flag and user, which unlike the other classes here
 * is not Serializable.
 */
package app.dto3

data class ProfileDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val user: WelnetixUserProfileDto? = null
)
