package app.onboarding2

import domain.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingStepLoader.
 */
class StepRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
