package app.onboarding2

import domain.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingFlagLoader.
 */
class FlagRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
