/*
 * Reloads a post's reactions when notified. It picks the post shown in PostCommentsViewModel's
 * state and launches a ReactionLoader for it on the view model through CoroutineLauncher.
 */
package app.comments

import app.feed5.PostCommentsViewModel
import app.feed5.ReactionLoader
import app.ipc.CoroutineLauncher

/**
 * The live channel's reactions of a post changed (the post's app id and the users by reaction):
 * the thread loads its post again, with the new reactions.
 */
class CommentListLambda(
    private val viewModel: PostCommentsViewModel,
    private val kind: Int
) : (Int, HashMap<String, MutableList<String>>) -> Unit {
    override fun invoke(postId: Int, reactions: HashMap<String, MutableList<String>>) {
        // The state's postId comes first, then the loaded post's id; with neither, nothing is
        // launched.
        val shownPostId = viewModel.state.value.postId ?: viewModel.state.value.post?.id ?: return
        // Each call starts a separate load, so rapid updates may run several loads at once.
        CoroutineLauncher.launch(viewModel) { ReactionLoader(viewModel, shownPostId).load() }
    }
}
