package app.chat.ui2

/**
 * Stores the hashtag list first, then emits the effect carrying the page.
 */
suspend fun HashtagSearchViewModel.replaceHashtags(page: String?, hashtags: List<String>) {
    reduceState {
        copy(hashtagsList = hashtags)
    }
    val effect = HashtagSearchEffect(page)
    emitValue(effect)
}
