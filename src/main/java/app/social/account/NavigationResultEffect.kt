/*
 * Handles navigation events: a GoBack that carries a socialDto publishes it as the screen result,
 * then pops the navigator.
 */
package app.social.account

import app.navigation.Navigator
import app.analytics.ScreenResultProvider

class NavigationResultEffect(
    private val screenResultProvider: ScreenResultProvider,
    private val navigator: Navigator,
) {
    suspend operator fun invoke(event: NavigationEvent) {
        when (event) {
            is GoBack -> {
                // A null socialDto returns early, so neither a result is set nor a pop happens.
                val result = event.socialDto ?: return
                // Navigate back with the result
                screenResultProvider.setResult(result)
                // Pops only after the result has been set.
                navigator.pop()
            }
        }
    }
}
