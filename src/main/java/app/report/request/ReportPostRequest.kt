/*
 * Wraps one post report feed under the "feed" key, through ReportPostSerializer.
 */
package app.report.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ReportPostSerializer::class)
data class ReportPostRequest(
    @SerialName("feed") val feed: ReportPostFeedRequest,
)
