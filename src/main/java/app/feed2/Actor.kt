package app.feed2

import kotlinx.serialization.Serializable

/**
 * Uses ActorSerializer (the snake_case keys the feed sends); data resolves through ActorData's
 * custom serializer.
 */
@Serializable(with = ActorSerializer::class)
data class Actor (
    val createdAt: String? = null,
    val `data`: ActorData? = null,
    val id: String? = null,
    val updatedAt: String? = null
) {
}
