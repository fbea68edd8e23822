/*
 * Builds a cold flow that runs OnboardingFlagLoader with the given flag, then unwraps each Ok to
 * its value; any other result throws IllegalStateException with its toString, failing collection.
 */
package app.onboarding2

import repository.OnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import result.Ok
import result.Result

class FlagRepositoryHolder(
    val onboardRepository: OnboardingRepository,
) {
    /** Accepts the community guidelines; an Err fails the flow. */
    operator fun invoke(accepted: Boolean): Flow<Any?> =
        flow { OnboardingFlagLoader(this@FlagRepositoryHolder, accepted)(this) }
            .map { (it as? Ok<*> ?: throw IllegalStateException(it.toString())).value }
}
