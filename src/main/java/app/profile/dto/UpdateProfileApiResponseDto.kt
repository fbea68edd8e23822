/*
 * Serializable response envelope with status fields and two nested profile parts, all nullable and
 * defaulting to null.
 */
package app.profile.dto

import java.io.Serializable

data class UpdateProfileApiResponseDto(
		val code: Int? = null,
		val message: String? = null,
		val success: Boolean? = null,
		val userProfile: UpdateProfileResponseDto? = null,
		val updateProfileUser: UpdateProfileUserResponseDto? = null
) : Serializable
