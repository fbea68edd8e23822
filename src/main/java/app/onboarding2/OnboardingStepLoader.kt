/*
 * Loads the current step for the stored id from the repository and forwards each result through
 * ResultEmitter to the caller's collector, returning once the source flow finishes.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class OnboardingStepLoader(
    private val repository: StepRepositoryHolder,
    private val stepId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        val emitter = ResultEmitter(collector)
        repository.onboardRepository
            .loadCurrentStep(stepId)
            .onEach { value -> emitter(value) }
            .collect()
    }
}
