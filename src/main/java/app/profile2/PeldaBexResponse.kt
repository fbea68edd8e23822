/*
 * Serializable response in which every field is nullable and defaults to null, so a missing JSON
 * key decodes to null.
 */
package app.profile2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.response.profile.PeldaBexResponse")
data class PeldaBexResponse(
	@SerialName("id")
	val id: Int? = null,
	@SerialName("health_tag_id")
	val peldaBexId: Int? = null,
	@SerialName("support_need_id")
	val supportNeedId: Int? = null,
	@SerialName("name")
	val name: String? = null,
	@SerialName("status")
	val status: String? = null,
)
