/*
 * Derives two screen flags from a refresh flag, the current comments and a text value.
 */
package app.feed5

class FeedStateReducer(
    private val isRefreshing: Boolean,
    private val repository: PostCommentsViewModel,
    private val text: String?
) : (ThreadScreenState) -> (ThreadScreenState) {
    override fun invoke(state: ThreadScreenState): ThreadScreenState {
        // Loading shows only during a refresh while no comments are loaded yet.
        val showAdditional = isRefreshing && repository.state.value.comments.isNullOrEmpty()
        val inFront = isRefreshing && !text.isNullOrBlank()
        return state.copy(isCommentLoading = showAdditional, showAttachmentPicker = inFront)
    }
}
