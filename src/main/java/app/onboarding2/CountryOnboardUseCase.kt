/*
 * Builds a flow from CountryLoader and casts each Ok's value to a string list.
 */
package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.Ok

/**
 * The repository is public because CountryLoader reads it through this use case.
 */
class CountryOnboardUseCase(val onboardRepository: OnboardingRepository) {
    /** The pronoun choices; an Err fails the flow. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<List<String>> =
        flow(CountryLoader(this)).map { (it as? Ok<*> ?: throw IllegalStateException(it.toString())).value as List<String> }
}
