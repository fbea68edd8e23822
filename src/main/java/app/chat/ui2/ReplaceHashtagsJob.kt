/*
 * Shows a replacement list of posts in state, then emits RemovePostLoading for the page.
 */
package app.chat.ui2

import app.feed.model.FeedResult

suspend fun HashtagSearchViewModel.replaceHashtags(page: String, hashtags: List<FeedResult?>) {
    reduceState {
        copy(feeds = hashtags)
    }
    val effect = RemovePostLoading(page)
    emitValue(effect)
}
