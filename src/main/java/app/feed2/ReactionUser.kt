/*
 * Models a reaction that ReactionUserSerializer reads and writes; several string fields default to
 * an empty string and data to an empty ReactionData, while latestChildren nests further
 * ReactionUser lists under string keys, so the type is recursive.
 */
package app.feed2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ReactionUserSerializer::class)
data class ReactionUser(
    @SerialName("created_at") val createdAt: String? = "",
    val data: ReactionData? = ReactionData(),
    @SerialName("id") val reactionId: String? = null,
    @SerialName("foreign_id") val foreignId: String? = null,
    @SerialName("activity_id") val postId: String? = null,
    val kind: String? = "",
    @SerialName("latest_children") val latestChildren: Map<String, List<ReactionUser>>? = null,
    val parent: String? = "",
    @SerialName("updated_at") val updatedAt: String? = "",
    @SerialName("user") val actor: Actor? = null,
    @SerialName("user_id") val userId: String? = "",
)
