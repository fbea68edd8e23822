/*
 * Only holds the repository that LanguageLoader reads from.
 */
package app.onboarding2

import repository.OnboardingRepository

class LanguageOnboardUseCase(val onboardRepository: OnboardingRepository)
