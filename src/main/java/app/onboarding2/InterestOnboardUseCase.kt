package app.onboarding2

import app.dto4.SetIAMOnlyDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import repository.OnboardingRepository
import result.Ok

/**
 * Holds the repository the interest loader reads from; invoking it saves through that loader.
 */
class InterestOnboardUseCase(val onboardRepository: OnboardingRepository) {
    /** Saves the "I am" text; an Err fails the flow. */
    operator fun invoke(iAm: String): Flow<SetIAMOnlyDto?> =
        flow(InterestLoader(this, iAm)).map { (it as? Ok<*> ?: throw IllegalStateException(it.toString())).value as SetIAMOnlyDto? }
}
