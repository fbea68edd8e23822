/*
 * Reads the stored opt-in flag and feeds it to the view model as a LoginStateReducer intent.
 */
package app.match

import app.login.LoginStateReducer

internal suspend fun ObserveMatchState(viewModel: MatchViewModel) {
    val isOptedIn = viewModel.storageRepository.isOptedIn()
    viewModel.handleIntent(LoginStateReducer(isOptedIn))
}
