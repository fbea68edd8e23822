package app.onboarding2

import repository.OnboardingRepository

/**
 * Only holds the repository the country loader reads from and adds no behaviour.
 */
class CountryOnboardUseCase(val onboardRepository: OnboardingRepository)
