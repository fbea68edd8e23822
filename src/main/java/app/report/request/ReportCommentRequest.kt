package app.report.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wraps the comment feed under the "feed" key using the plugin-generated serializer.
 */
@Serializable
data class ReportCommentRequest(
    @SerialName("feed") val feed: ReportCommentFeedRequest,
)
