/*
 * Runs the repository's onboardingFlow for the stored page id and hands each result to a
 * CollectSourceCollector wrapping the caller's collector, suspending until the source flow ends.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class OnboardingPageLoader(
    private val repository: OnboardingPageRepositoryHolder,
    private val pageId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<*>>) {
        val emitter = CollectSourceCollector(collector)
        repository.onboardRepository
            .onboardingFlow(pageId)
            .onEach { value -> emitter(value) }
            .collect()
    }
}
