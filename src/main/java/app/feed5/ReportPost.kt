/*
 * A report-screen event pairing a post id with a reason text.
 */
package app.feed5

data class ReportPost(val postId: String, val reason: String) : ReportScreenEvent()
