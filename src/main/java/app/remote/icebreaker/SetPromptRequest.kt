// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.remote.icebreaker

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker

@Serializable(with = SetPromptRequestSerializer::class)
data class SetPromptRequest(
    @SerialName("ice_breaker_prompt_id")
    val iceBreakerPromptId: Int? = null,
    @SerialName("prompt")
    val prompt: String? = null,
    @SerialName("order")
    val order: Int? = null
) {
    // Used by the serializer; each bit of the mask marks a field that was read.
    internal constructor(
        mask: Int,
        iceBreakerPromptId: Int?,
        prompt: String?,
        order: Int?,
        marker: SerializationConstructorMarker?,
    ) : this(
        if ((mask and 1) == 0) null else iceBreakerPromptId,
        if ((mask and 2) == 0) null else prompt,
        if ((mask and 4) == 0) null else order,
    )
}
