// The generated-serializer classes of kotlinx.serialization are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR")

package app.report.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Wraps the comment feed under the "comment" key, as ReportCommentRequestSerializer writes it.
 */
@Serializable(with = ReportCommentRequestSerializer::class)
data class ReportCommentRequest(
    @SerialName("feed") val feed: ReportCommentFeedRequest,
) {
    // Used by the serializer: the comment element (bit 1) is required.
    constructor(
        seenMask: Int,
        feed: ReportCommentFeedRequest?,
        serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
        if ((seenMask and 1) == 0) {
            throwMissingFieldException(seenMask, 1, ReportCommentRequestSerializer.descriptor)
            throw IllegalStateException()
        } else feed!!
    )
}
