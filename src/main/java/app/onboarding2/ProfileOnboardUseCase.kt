package app.onboarding2

import repository.OnboardingRepository

/**
 * Only holds the repository the loader reads from and adds no behaviour.
 */
class ProfileOnboardUseCase(val onboardRepository: OnboardingRepository)
