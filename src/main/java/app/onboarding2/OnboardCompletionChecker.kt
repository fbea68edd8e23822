package app.onboarding2

import repository.OnboardingRepository

/**
 * Receiver for fetchPageFlow, which reads through its repository.
 */
class OnboardCompletionChecker(val onboardRepository: OnboardingRepository)
