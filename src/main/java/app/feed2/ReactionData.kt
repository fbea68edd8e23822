/*
 * Holds four optional strings, all null by default, that ReactionDataSerializer reads and writes
 * under snake_case keys.
 */
package app.feed2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ReactionDataSerializer::class)
data class ReactionData(
    @SerialName("alt_text") val altText: String? = null,
    @SerialName("image_id") val imageId: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val text: String? = null,
)
