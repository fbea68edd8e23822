/*
 * Top-level add-reaction reply with status code, message, success flag and nested data, each
 * optional and null by default.
 */
package app.reaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.response.reaction.AddReactionResponse")
data class AddReactionResponse(
    val code: Int? = null,
    val message: String? = null,
    val success: Boolean? = null,
    val data: AddReactionData? = null
)
