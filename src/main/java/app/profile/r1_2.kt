/*
 * Creates a post through the view model's createPostUseCase, with the refreshing flag on for the
 * call. Each emission passes through CollectEventSuspend and is collected by SocialEventHandler
 * with kind 4. On failure, ErrorStateLambda clears the flag.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach

class CreatePostLambda(
    private val viewModel: ProfileViewModel,
    private val content: String,
    private val imageUris: List<String>,
    private val tags: List<String>,
    private val mentions: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the call starts, so ErrorStateLambda has a flag to clear if it fails.
        viewModel.reduceState { copy(isRefreshing = true) }
        viewModel.createPostUseCase(content, imageUris, tags, mentions)
            .onEach(CollectEventSuspend(viewModel))
            .catch(ErrorStateLambda(viewModel))
            .collect(SocialEventHandler(viewModel, 4))
    }
}
