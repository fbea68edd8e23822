/*
 * Collects the repository's observeOnboardingComplete flow for the stored flag, pushing each
 * result through ErrorResultRouter into the caller's collector; it returns only when that source
 * flow completes or fails.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class OnboardingFlagLoader(
    private val repository: FlagRepositoryHolder,
    private val completed: Boolean,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<*>>,
    ) {
        val emitter = ErrorResultRouter(collector)
        repository.onboardRepository
            .observeOnboardingComplete(completed)
            .onEach { value -> emitter(value) }
            .collect()
    }
}
