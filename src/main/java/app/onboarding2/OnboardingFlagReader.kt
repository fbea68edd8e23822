package app.onboarding2

import onboarding.OnboardingRepository

/**
 * Receiver for fetchKeyFlow, which reads text events through its repository.
 */
class OnboardingFlagReader(val onboardRepository: OnboardingRepository)
