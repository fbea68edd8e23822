package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Exposes one shared OnboardingRepository to OnboardingStepLoader.
 */
class StepRepositoryHolder(
    val onboardRepository: OnboardingRepository,
) {
    /** Checks whether the username is free; one Ok or Err. */
    operator fun invoke(username: String): Flow<Result<*>> =
        flow { OnboardingStepLoader(this@StepRepositoryHolder, username)(this) }
}
