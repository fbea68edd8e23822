package app.onboarding2

import repository.OnboardingRepository

/**
 * Only holds the repository the interest loader reads from and adds no behaviour.
 */
class InterestOnboardUseCase(val onboardRepository: OnboardingRepository)
