/*
 * Event carrying a single post id for a thread refresh.
 */
package app.feed5

data class RefreshThread(val postId: String) : ReportScreenEvent()
