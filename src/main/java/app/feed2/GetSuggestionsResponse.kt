package app.feed2

import kotlinx.serialization.Serializable

/**
 * The contact suggestions reply, as GetSuggestionsResponseSerializer reads and writes it; every
 * field may be absent.
 */
@Serializable(with = GetSuggestionsResponseSerializer::class)
data class GetSuggestionsResponse(
    val code: Int? = null,
    val message: String? = null,
    val results: List<Activity2>? = null,
    val success: Boolean? = null
)
