/*
 * Writes the given boolean into the state's notification-permission flag through
 * LoginStateReducer.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.applyStateUpdate(viewModel: OnboardingViewModel, value: Boolean) =
    viewModel.reduceState(LoginStateReducer(value = value))
