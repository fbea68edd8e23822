/*
 * Holds a mentioned user's id and name, both nullable strings, coded by MentionUserSerializer.
 */
package app.feed2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MentionUserSerializer::class)
data class MentionUser (
    val userId: String? = null,
    val username: String? = null
) {
    companion object {
    }
}
