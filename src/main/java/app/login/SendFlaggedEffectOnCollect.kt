/*
 * Start hook for the login flow; it reduces state with FlagCopier(true, 4).
 */
package app.login

import app.auth.flow.FlagCopier
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.sendFlaggedEffectOnCollect(
    viewModel: OnboardingViewModel,
) = viewModel.reduceState(FlagCopier(true, 4))
