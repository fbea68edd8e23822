/*
 * Event carrying the id of a comment to remove.
 */
package app.feed5

data class RemoveComment(val commentId: String) : ReportScreenEvent()
