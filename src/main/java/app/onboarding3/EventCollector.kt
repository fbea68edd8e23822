/*
 * Handles registration view model effects: for an ice-breaker prompt, it emits the prompt text as
 * a screen result and then navigates back.
 */
package app.onboarding3

import icebreaker.IceBreakerResult
import navigation.Navigator
import app.analytics.ScreenResultProvider

class EventCollector(
    private val resultProvider: ScreenResultProvider,
    private val navController: Navigator
) {
    suspend fun collect(event: RegisterViewModel.EditPasswordEffect) = when (event) {
        is RegisterViewModel.EditPasswordEffect.IceBreakerPrompt -> {
            resultProvider.emit(IceBreakerResult(event.text))
            navController.navigateBack()
        }
    }
}
