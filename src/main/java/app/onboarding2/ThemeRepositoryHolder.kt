package app.onboarding2

import repository.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingThemeLoader.
 */
class ThemeRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
