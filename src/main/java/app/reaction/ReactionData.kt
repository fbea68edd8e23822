/*
 * Holds one user's reaction as parsed from JSON. Every field is nullable and defaults to null, and
 * the snake_case keys map to camelCase properties. The annotation sends all encoding and decoding
 * through ReactionDataSerializer.
 */
package app.reaction

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ReactionDataSerializer::class)
data class ReactionData(
    @SerialName("friend_status")
    val friendStatus: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    val name: String? = null,
    val reaction: String? = null,
    @SerialName("user_id")
    val userId: Int? = null,
    val username: String? = null,
)
