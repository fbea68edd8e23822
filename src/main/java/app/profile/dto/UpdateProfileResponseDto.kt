/*
 * Serializable profile fields, each nullable with a null default, nested in the update response.
 */
package app.profile.dto

import java.io.Serializable

data class UpdateProfileResponseDto(
		val id: Int? = null,
		val iAm: String? = null,
		val dateOfBirth: String? = null,
		val pronoun: String? = null
) : Serializable
