// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.report.request

import app.feed2.Activity2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * The defaults match the default checks in CreatePostResponseSerializer; changing one means
 * changing the other.
 */
data class CreatePostResponse(
    val code: Int? = 0,
    val data: Activity2? = null,
    val message: String? = "",
    val success: Boolean? = false
) {
    // Used by the serializer: a property whose bit is not set in seenMask keeps its default.
    constructor(
        seenMask: Int,
        code: Int?,
        data: Activity2?,
        message: String?,
        success: Boolean?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seenMask and 1) == 0) 0 else code,
        if ((seenMask and 2) == 0) null else data,
        if ((seenMask and 4) == 0) "" else message,
        if ((seenMask and 8) == 0) false else success
    )

    companion object {
        /**
         * Returns the hand-written serializer, so it must be kept in step with the fields.
         */
        fun serializer(): KSerializer<CreatePostResponse> = CreatePostResponseSerializer
    }
}
