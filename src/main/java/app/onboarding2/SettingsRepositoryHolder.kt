package app.onboarding2

import repository.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingSettingsLoader.
 */
class SettingsRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
