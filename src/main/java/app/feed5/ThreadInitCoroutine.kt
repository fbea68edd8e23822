/*
 * Suspending extension that hands ReactionsService to the view model's dispatch.
 */
package app.feed5

suspend fun PostCommentsViewModel.ThreadInitCoroutine() {
    dispatch(ReactionsService)
}
