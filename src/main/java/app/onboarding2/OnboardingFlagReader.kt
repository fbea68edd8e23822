package app.onboarding2

import repository.OnboardingRepository

/**
 * Receiver for fetchKeyFlow, which reads text events through its repository.
 */
class OnboardingFlagReader(val onboardRepository: OnboardingRepository)
