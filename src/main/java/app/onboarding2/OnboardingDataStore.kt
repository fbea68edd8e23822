package app.onboarding2

import onboarding.OnboardingRepository

/**
 * Receiver for fetchBytesFlow, which pushes data through its repository.
 */
class OnboardingDataStore(val onboardRepository: OnboardingRepository)
