package app.feed2

import kotlinx.serialization.Serializable

/**
 * All three fields are optional; an empty JSON object decodes to a response with every field null.
 */
@Serializable
data class GetFeedResponse(
    val duration: String? = null,
    val next: String? = null,
    val results: List<Activity2?>? = null
)
