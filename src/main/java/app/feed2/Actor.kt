package app.feed2

import kotlinx.serialization.Serializable

/**
 * Uses the plugin-generated serializer; data resolves through ActorData's custom serializer.
 */
@Serializable
data class Actor (
    val createdAt: String? = null,
    val `data`: ActorData? = null,
    val id: String? = null,
    val updatedAt: String? = null
) {
}
