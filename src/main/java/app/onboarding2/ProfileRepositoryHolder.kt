package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Exposes one shared OnboardingRepository to OnboardingProfileLoader.
 */
class ProfileRepositoryHolder(
    val onboardRepository: OnboardingRepository,
) {
    /** Registers this device's push token; one Ok or Err. */
    operator fun invoke(appVersion: String): Flow<Result<*>> =
        flow { OnboardingProfileLoader(this@ProfileRepositoryHolder, appVersion)(this) }
}
