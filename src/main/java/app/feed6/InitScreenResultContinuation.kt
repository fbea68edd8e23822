/*
 * Marks the screen's init result as true in the provider.
 */
package app.feed6

suspend fun FeedViewModel.initScreenResult() {
    screenResultProvider.put("init", true)
}
