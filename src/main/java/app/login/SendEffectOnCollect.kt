/*
 * Start hook for the notification flow; it reduces state with FlagCopier(true, 3).
 */
package app.login

import app.auth.flow.FlagCopier
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.sendEffectOnCollect(
    viewModel: OnboardingViewModel,
) = viewModel.reduceState(FlagCopier(true, 3))
