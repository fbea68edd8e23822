package app.onboarding2

import onboarding.OnboardingRepository

/**
 * Receiver for fetchPageFlow, which reads through its repository.
 */
class OnboardCompletionChecker(val onboardRepository: OnboardingRepository)
