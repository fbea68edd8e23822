package app.onboarding2

import repository.OnboardingRepository

/**
 * Only holds the repository the gender loader reads from and adds no behaviour.
 */
class GenderOnboardUseCase(val onboardRepository: OnboardingRepository)
