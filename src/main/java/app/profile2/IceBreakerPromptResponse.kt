/*
 * Serializable response for one ice-breaker prompt. Each property is mapped from a snake_case JSON
 * key and defaults to null, so keys that are absent decode to null and do not fail.
 */
package app.profile2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.response.profile.IceBreakerPromptResponse")
data class IceBreakerPromptResponse(
	@SerialName("id")
	val id: Int? = null,
	@SerialName("ice_breaker_prompt_id")
	val iceBreakerPromptId: Int? = null,
	@SerialName("title_prompt")
	val titlePrompt: String? = null,
	@SerialName("prompt")
	val prompt: String? = null,
	@SerialName("order")
	val order: Int? = null,
)
