/*
 * Wraps the guidelines login as a suspend block that a launched coroutine runs with its scope.
 */
package app.guidelines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job launched once the guidelines are accepted (DispatchLambda kind 12): logs the user in with
 * the stored credentials. The completion is the compiled lambda's, unused.
 */
class LoadCoroutine(
    completion: Continuation<*>?,
    private val viewModel: SafePlaceViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and only the view model's login runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginUser()
    }
}
