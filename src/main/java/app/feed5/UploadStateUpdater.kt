package app.feed5

import app.feed.model.ReactionUser

class UploadStateUpdater(
    private val viewModel: PostCommentsViewModel,
    private val excludePattern: ReactionUser,
    // Selects the call site this updater was created for
    private val kind: Int
) : (ThreadScreenState) -> ThreadScreenState {
    /**
     * Both kinds currently do the same thing: copy the upload from the view model's current state
     * with its second part replaced, and clear any error.
     */
    override fun invoke(state: ThreadScreenState): ThreadScreenState = when (kind) {
        0 -> {
            // Update the state of the upload
            val existingUpload = viewModel.state.value.createComment
            // If the view model has no comment being created, createComment stays null here; only
            // the error is cleared.
            state.copy(
                createComment = existingUpload?.copy(second = excludePattern),
                commentErrorMessage = null
            )
        }
        else -> {
            // Update the state of the upload
            val existingUpload = viewModel.state.value.createComment
            state.copy(
                createComment = existingUpload?.copy(second = excludePattern),
                commentErrorMessage = null
            )
        }
    }
}
