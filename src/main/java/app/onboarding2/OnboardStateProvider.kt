/*
 * Holds an OnboardingRepository in a public property and declares no other members.
 */
package app.onboarding2

import repository.OnboardingRepository

class OnboardStateProvider(val onboardRepository: OnboardingRepository)
