/*
 * Completion hook for the notification flow; it reduces state with FlagCopier(false, 3) whether or
 * not an error occurred.
 */
package app.login

import app.auth.flow.FlagCopier
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.sendEffectOnError(
    viewModel: OnboardingViewModel,
    error: Throwable?,
) = viewModel.reduceState(FlagCopier(false, 3))
