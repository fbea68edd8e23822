// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.report.request

import app.feed2.ReactionUser
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Each field is nullable and has a default, so missing or null fields from the server do not fail
 * decoding.
 */
data class CreateCommentResponse(
    val code: Int? = 0,
    val data: ReactionUser? = null,
    val message: String? = "",
    val success: Boolean? = false
) {
    // Used by the serializer: a property whose bit is not set in seenMask keeps its default.
    constructor(
        seenMask: Int,
        code: Int?,
        data: ReactionUser?,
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
         * Points at the hand-written serializer, so changes to the fields have to be made there as
         * well.
         */
        fun serializer(): KSerializer<CreateCommentResponse> = CreateCommentResponseSerializer
    }
}
