package app.icebreakers.response

import kotlinx.serialization.Serializable

/** One prompt that a user can pick. */
@Serializable
data class IceBreakersResponse(
    val id: Int? = null,
    val prompt: String? = null,
)
