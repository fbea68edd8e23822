/*
 * Serializable data holder with a code, message, success flag and nested UserBioDto, each nullable
 * and defaulting to null.
 */
package userbio.dto

import java.io.Serializable

data class SetUserBioDto(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val userBio: UserBioDto? = null,
) : Serializable
