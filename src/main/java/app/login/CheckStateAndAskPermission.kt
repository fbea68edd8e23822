/*
 * Branches on the current notification-permission flag in state. When it is true, it dispatches
 * CreateNotification back through handleIntent; otherwise it emits AskNotificationPermission as an
 * effect.
 */
package app.login

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.checkStateAndAskPermission(viewModel: OnboardingViewModel) {
    if (viewModel.state.value.isNotificationPermissionGranted) {
        viewModel.handleIntent(CreateNotification)
    } else {
        viewModel.sendEffect(AskNotificationPermission)
    }
}
