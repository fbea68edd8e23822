/*
 * Serializable user id and name, nullable with null defaults, nested in the update response.
 */
package app.profile.dto

import java.io.Serializable

data class UpdateProfileUserResponseDto(
		val userId: Int? = null,
		val name: String? = null
) : Serializable
