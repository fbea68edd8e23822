/*
 * Holds a post report's activity id, nullable text and reason; ReportPostFeedSerializer reads and
 * writes it and requires text to be present.
 */
package app.report.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ReportPostFeedSerializer::class)
data class ReportPostFeedRequest(
    @SerialName("activity_id") val activityId: String,
    @SerialName("text") val text: String?,
    @SerialName("reason") val reason: String,
) {
    override fun toString(): String = "FeedRequest(activityId=$activityId, text=$text, reason=$reason)"
}
