package app.onboarding2

import domain.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingProfileLoader.
 */
class ProfileRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
