/*
 * A report-screen event: dialog visibility plus optional post, comment and username.
 */
package app.feed5

data class ShowCommentDialog(val postId: String? = null, val commentId: String? = null, val username: String? = null, val isVisible: Boolean) : ReportScreenEvent()
