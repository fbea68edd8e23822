/*
 * Completion hook for the login flow; it reduces state with FlagCopier(false, 4) on both success
 * and failure.
 */
package app.login

import app.auth.flow.FlagCopier
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.sendFlaggedEffectOnError(
    viewModel: OnboardingViewModel,
    error: Throwable?,
) = viewModel.reduceState(FlagCopier(false, 4))
