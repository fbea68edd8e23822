/*
 * Observes the repository's user payload for the stored id and forwards each result through
 * ResultForwarder into the caller's collector, suspending until that source flow completes or
 * fails.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Result

class OnboardingProfileLoader(
    private val repository: ProfileRepositoryHolder,
    private val profileId: String,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<*>>,
    ) {
        val emitter = ResultForwarder(collector)
        repository.onboardRepository
            .observeUserPayload(profileId)
            .onEach { value -> emitter(value) }
            .collect()
    }
}
