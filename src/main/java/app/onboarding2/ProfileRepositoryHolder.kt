package app.onboarding2

import repository.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingProfileLoader.
 */
class ProfileRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
