/*
 * Serializable response for a home location. Each field is nullable and defaults to null, so a
 * JSON key that is missing decodes to null.
 */
package app.profile2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.response.profile.HomeLocationResponse")
data class HomeLocationResponse(
	@SerialName("city_id")
	val cityId: String? = null,
	@SerialName("address")
	val address: String? = null,
	@SerialName("timezone")
	val timezone: String? = null,
)
