/*
 * Each reducer returns a copy of ThreadScreenState with a few fields set and the rest carried
 * over. Numbered steps go through invoke, and the named ones are ready-made lambdas in the
 * companion.
 */
package app.post.compose

import app.feed5.ThreadScreenState

/**
 * The post thread's state steps (a shrinker-merged reducer; [kind] picks the step): the loading
 * flags its loads set and clear, and, under their names below, the resets its intents ask for.
 */
class UiEvent(private val kind: Int) : (ThreadScreenState) -> ThreadScreenState {
    /**
     * Any kind outside the listed ones returns the same state object unchanged.
     */
    override fun invoke(state: ThreadScreenState): ThreadScreenState = when (kind) {
        // A comment (5) or a reply (6) was created: the form's upload is over.
        5, 6 -> state.copy(
            isCommentLoading = false,
            commentSuccess = true,
            createComment = null,
            content = null,
            image = null,
            altText = null,
            imageOrientation = null
        )
        // A page of comments arrived: every comment loading indicator stops.
        9, 20 -> state.copy(isLoading = false, loadMore = false, isRefreshing = false, isFirstTimeLoading = false)
        // The post arrived.
        10 -> state.copy(isRefreshing = false)
        // The live channel reports a comment (8) or a reply (13) upload's stage: it is still going on.
        8, 13 -> state.copy(isCommentLoading = true)
        // The live channel delivered the new comment; the list is replaced next.
        7 -> state.copy(isCommentLoading = false)
        // The live channel sent the post's new comment count and reactions.
        14 -> state.copy(isDataUpdated = true)
        // The post is being loaded.
        15 -> state.copy(isLoading = true)
        else -> state
    }

    companion object {
        /**
         * Clears all three error fields at once, so a single dismissal hides the page, comment and
         * refresh errors.
         */
        val ResetError: (ThreadScreenState) -> ThreadScreenState =
            { it.copy(errorMessage = null, commentErrorMessage = null, refreshError = null) }

        /**
         * The same form reset as kinds 5 and 6, except that commentSuccess goes back to null
         * instead of true.
         */
        val ResetComment: (ThreadScreenState) -> ThreadScreenState = {
            it.copy(
                createComment = null,
                commentSuccess = null,
                isCommentLoading = false,
                content = null,
                image = null,
                altText = null,
                imageOrientation = null
            )
        }

        /** A pull to refresh: the post and its comments are loaded again. */
        val DeletePost: (ThreadScreenState) -> ThreadScreenState = { it.copy(isRefreshing = true) }

        /**
         * Only the alert is cleared; the error fields stay as they are.
         */
        val ResetInAppropriateStatus: (ThreadScreenState) -> ThreadScreenState =
            { it.copy(inappropriateContentAlertDto = null) }

        /** The user's own reaction on the post, a comment or a reply was taken back. */
        val UpdateOwnReactionCount: (ThreadScreenState) -> ThreadScreenState = { it.copy(isDataUpdated = true) }
        /**
         * The same step as UpdateOwnReactionCount: only isDataUpdated is raised.
         */
        val DeleteComment: (ThreadScreenState) -> ThreadScreenState = { it.copy(isDataUpdated = true) }
        val DeleteNestedComment: (ThreadScreenState) -> ThreadScreenState = { it.copy(isDataUpdated = true) }

        /** The screen's first load: the whole-screen loader shows until the post and comments arrive. */
        val ShowFullScreenLoader: (ThreadScreenState) -> ThreadScreenState =
            { it.copy(isFirstTimeLoading = true, isLoading = true) }

        /**
         * Any kind is accepted; one with no branch in invoke yields a reducer that changes
         * nothing.
         */
        fun DismissProfileChanged(kind: Int) = UiEvent(kind)
    }
}
