// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.remote.icebreaker

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker

@Serializable(with = DeletePromptRequestSerializer::class)
data class DeletePromptRequest(
    @SerialName("prompt_id")
    val promptId: Int? = null
) {
    // Used by the serializer; bit 0 of the mask is set when the field was read.
    internal constructor(mask: Int, promptId: Int?, marker: SerializationConstructorMarker?) :
        this(if ((mask and 1) == 0) null else promptId)
}
