/*
 * Unwraps the Result flow from fetchKeyFlow into plain strings: each Ok yields its value, and the
 * first Err throws IllegalStateException with the Err's text, ending collection.
 */
package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.Ok

class OnboardingFlagReader(val onboardRepository: OnboardingRepository) {
    /** Saves today's spoon status; an Err fails the flow. */
    operator fun invoke(spoonStatus: String): Flow<String> =
        fetchKeyFlow(spoonStatus).map { (it as? Ok<String> ?: throw IllegalStateException(it.toString())).value }
}
