/*
 * Response body for an email verification update; every field is nullable and defaults to null.
 */
package api.dto

import java.io.Serializable

data class UpdateEmailVerificationApiResponseDto(
    val code: Int? = null,
    val message : String? = null,
    val success : Boolean? = null,
    val user: UpdateEmailVerificationUserResponseDto? = null
) : Serializable
