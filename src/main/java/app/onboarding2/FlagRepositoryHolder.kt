package app.onboarding2

import repository.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingFlagLoader.
 */
class FlagRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
