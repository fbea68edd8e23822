/*
 * Declares the top-level reaction response: an optional status code, message and success flag,
 * plus the reaction list read from the JSON key "data".
 */
package app.reaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetReactionsResponse(
    val code: Int? = null,
    @SerialName("data")
    val reactionData: List<ReactionData?>? = null,
    val message: String? = null,
    val success: Boolean? = null,
)
