/*
 * Sign-up request body that nests the user object under a `user` field.
 */
package app.dto4

data class SignUpDto(
    val user:SignupUserDto
)
