/*
 * Holds a comment report's activity id, reason and optional text, which defaults to null;
 * ReportCommentFeedSerializer reads and writes it.
 */
package app.report.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ReportCommentFeedSerializer::class)
data class ReportCommentFeedRequest(
    @SerialName("activity_id") val activityId: String,
    @SerialName("text") val text: String? = null,
    @SerialName("reason") val reason: String,
) {
    override fun toString(): String = "FeedRequest(activityId=$activityId, text=$text, reason=$reason)"
}
