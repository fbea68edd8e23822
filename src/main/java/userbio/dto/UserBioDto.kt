/*
 * Serializable holder of a single nullable bio string, null by default, nested inside
 * SetUserBioDto.
 */
package userbio.dto

import java.io.Serializable

data class UserBioDto(
    val bio: String? = null,
) : Serializable
