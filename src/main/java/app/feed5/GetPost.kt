/*
 * Screen event requesting the post identified by postId.
 */
package app.feed5

data class GetPost(
    val postId: String
) : ReportScreenEvent() {
}
