package app.onboarding2

import repository.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingPageLoader, which reads onboardRepository
 * directly.
 */
class OnboardingPageRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
