/*
 * A report-screen event pairing a comment id with a reason text.
 */
package app.feed5

data class ReportComment(val commentId: String, val reason: String) : ReportScreenEvent()
