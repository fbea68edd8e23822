package app.onboarding2

import domain.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingThemeLoader.
 */
class ThemeRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
