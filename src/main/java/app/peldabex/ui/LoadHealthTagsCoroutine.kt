/*
 * Handles a HealthEffect. For GoBackEditProfile, it first stores the tag list as a
 * HealthTagsResult and then navigates back, so the result is set before the previous screen
 * resumes. Other effects do nothing.
 */
package app.peldabex.ui

import app.analytics.ScreenResultProvider
import app.result.HealthTagsResult
import cafe.adriel.voyager.navigator.Navigator

suspend fun loadHealthTagsCoroutine(
    effect: HealthEffect,
    repository: ScreenResultProvider,
    navigator: Navigator,
) {
    when (effect) {
        is GoBackEditProfile -> {
            repository.setResult(HealthTagsResult(effect.peldaBexList))
            navigator.navigateBack()
        }
    }
}
