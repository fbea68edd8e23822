package app.onboarding2

import repository.OnboardingRepository

/**
 * Exposes one shared OnboardingRepository to OnboardingStepLoader.
 */
class StepRepositoryHolder(
    val onboardRepository: OnboardingRepository,
)
