/*
 * Resets interest state from the repository via DispatchLambda branch 0.
 */
package app.chat.actions

suspend fun refreshContinuation(viewModel: InterestViewModel) {
    viewModel.reduceState(DispatchLambda(viewModel, 0))
}
