/*
 * User block of an email verification update response, carrying only the email.
 */
package api.dto

import java.io.Serializable

data class UpdateEmailVerificationUserResponseDto (
    val email: String? = null,
) : Serializable
