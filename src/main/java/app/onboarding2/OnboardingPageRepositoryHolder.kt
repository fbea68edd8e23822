/*
 * Each collection of the returned flow starts a fresh OnboardingPageLoader run; results stay
 * wrapped as Result, so an Err is emitted rather than thrown.
 */
package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

class OnboardingPageRepositoryHolder(
    val onboardRepository: OnboardingRepository,
) {
    /** Saves the username; one Ok or Err. */
    operator fun invoke(username: String): Flow<Result<*>> =
        flow { OnboardingPageLoader(this@OnboardingPageRepositoryHolder, username)(this) }
}
