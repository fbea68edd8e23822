/*
 * Holds the data part of an add-reaction reply for kotlinx.serialization. Every field is nullable
 * and defaults to null, so missing keys still decode.
 */
package app.reaction

import app.feed2.Actor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welnetix.remote.dto.response.reaction.AddReactionResponse.Data")
data class AddReactionData(
    @SerialName("foreign_id")
    val foreignId: String? = null,
    @SerialName("user")
    val actor: Actor? = null,
    @SerialName("activity_id")
    val postId: String? = null
) {
    /**
     * Labels the output "Data" and uses the Kotlin property names, not JSON keys such as
     * activity_id.
     */
    override fun toString(): String =
        "Data(foreignId=$foreignId, actor=$actor, postId=$postId)"
}
