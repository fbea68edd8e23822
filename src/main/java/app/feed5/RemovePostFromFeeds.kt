/*
 * A report-screen event carrying only the id of one post.
 */
package app.feed5

data class RemovePostFromFeeds(val postId: String) : ReportScreenEvent()
