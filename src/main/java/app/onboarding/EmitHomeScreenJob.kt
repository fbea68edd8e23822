/*
 * Each run sends OpenHomeScreen once through emitValue; when OnboardingScreen receives that
 * effect, it replaces the whole stack with HomeScreen.
 */
package app.onboarding

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job launched once the user has loaded (DispatchLambda kind 1): tells the welcome screen to
 * open the home screen. The completion is the compiled lambda's, unused.
 */
internal class EmitHomeScreenJob(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emitValue(OpenHomeScreen)
    }
}
