/*
 * User part of a sign-up request; only the email is sent.
 */
package app.dto4

data class SignupUserDto(
    val email: String
)
