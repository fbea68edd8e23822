/*
 * Runs the notification use case with the configured app version. On start it reduces state with
 * FlagCopier(true, 3); on completion, normal or failed, it reduces with FlagCopier(false, 3).
 * Results are collected by ResultCollector with kind 0.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun CoroutineScope.createNotificationFlow(viewModel: OnboardingViewModel) {
    viewModel.createNotificationUseCase(
        appVersion = viewModel.configurations.appVersion,
    ).onStart { sendEffectOnCollect(viewModel) }
        .onCompletion { error -> sendEffectOnError(viewModel, error) }
        .collect(ResultCollector(viewModel, 0))
}
