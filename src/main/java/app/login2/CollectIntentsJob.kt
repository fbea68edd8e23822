/*
 * A suspending job that passes every intent that the view model's collectIntents delivers back to
 * the same model's handleIntent, so it runs for as long as that collection does.
 */
package app.login2

import kotlinx.coroutines.CoroutineScope

class CollectIntentsJob(
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectIntents { intent -> viewModel.handleIntent(intent) }
    }
}
