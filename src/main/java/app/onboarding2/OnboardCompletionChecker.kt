package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Receiver for fetchPageFlow, which reads through its repository.
 */
class OnboardCompletionChecker(val onboardRepository: OnboardingRepository) {
    /** Saves the "I am" answer and whether the profile shows it; one Ok or Err. */
    fun execute(iAm: String, show: Boolean): Flow<Result<Any>> = fetchPageFlow(iAm, show)
}
