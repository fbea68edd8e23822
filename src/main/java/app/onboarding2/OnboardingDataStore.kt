/*
 * Holds the OnboardingRepository that fetchBytesFlow reads through the onboardRepository property.
 */
package app.onboarding2

import repository.OnboardingRepository

class OnboardingDataStore(val onboardRepository: OnboardingRepository)
