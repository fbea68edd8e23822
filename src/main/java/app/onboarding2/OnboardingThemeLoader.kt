/*
 * Calls setThemeApplied with the stored id, title and subtitle and passes each result through
 * UnitResultEmitter, so the caller sees Ok(Unit) for any success while errors keep their content.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class OnboardingThemeLoader(
    private val repository: ThemeRepositoryHolder,
    private val themeId: String,
    private val title: String,
    private val subtitle: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<*>>,
    ) {
        val emitter = UnitResultEmitter(collector)
        repository.onboardRepository
            .setThemeApplied(themeId, title, subtitle)
            .onEach { value -> emitter(value) }
            .collect()
    }
}
