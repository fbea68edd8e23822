/*
 * Event carrying only a post id, with no paging cursor.
 */
package app.feed5

data class LoadMore(val postId: String) : ReportScreenEvent()
