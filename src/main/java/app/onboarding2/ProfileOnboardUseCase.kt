package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Only holds the repository the loader reads from and adds no behaviour.
 */
class ProfileOnboardUseCase(val onboardRepository: OnboardingRepository) {
    /** Signs up with the email; one Ok(Unit) or Err. */
    operator fun invoke(email: String): Flow<Result<Unit>> = flow(OnboardLoader(this, email))
}
