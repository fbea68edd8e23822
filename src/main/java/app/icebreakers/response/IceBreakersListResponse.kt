package app.icebreakers.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The prompts that a user can pick from. */
@Serializable
data class IceBreakersListResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    @SerialName("ice_breakers")
    val iceBreakers: List<IceBreakersResponse> = emptyList(),
)
