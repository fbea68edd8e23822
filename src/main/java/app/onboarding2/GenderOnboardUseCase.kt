package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Only holds the repository the gender loader reads from and adds no behaviour.
 */
class GenderOnboardUseCase(val onboardRepository: OnboardingRepository) {
    /** Sends the sign-up verification code again; one Ok or Err. */
    operator fun invoke(email: String): Flow<Any?> = flow(GenderLoader(this, email))
}
