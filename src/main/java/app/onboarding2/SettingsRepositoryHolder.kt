package app.onboarding2

import domain.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingSettingsLoader.
 */
class SettingsRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
