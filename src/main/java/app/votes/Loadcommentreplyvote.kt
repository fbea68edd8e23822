/*
 * Turns a callback that takes a post id into a ShowInappropriateContentError intent on the
 * comments view model.
 */
package app.votes

import app.feed5.PostCommentsViewModel
import app.feed5.ShowInappropriateContentError

/**
 * The live channel found this user's content inappropriate (the post's app id): the thread shows
 * why, or that the content waits for review.
 */
class Loadcommentreplyvote(
    private val viewModel: PostCommentsViewModel,
    private val kind: Int
) : (Int) -> Unit {
    /**
     * The intent carries no id; what the thread shows is left to the view model's handling of it.
     */
    override fun invoke(postId: Int) {
        viewModel.sendIntent(ShowInappropriateContentError)
    }
}
