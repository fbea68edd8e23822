/*
 * Stops the refresh indicator and stores the given interest in state.
 */
package app.newchat

internal suspend fun reload(viewModel: MessagingViewModel, interest: InterestDto) {
    viewModel.reduceState {
        it.copy(
            isRefreshing = false,
            interest = interest
        )
    }
}
