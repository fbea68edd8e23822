package app.icebreakers.response

import app.profile2.IceBreakerPromptResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's prompts after one is set or removed. */
@Serializable
data class IceBreakerEditResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerialName("ice_breaker_prompts")
    val iceBreakerPromptList: List<IceBreakerPromptResponse> = emptyList(),
)
