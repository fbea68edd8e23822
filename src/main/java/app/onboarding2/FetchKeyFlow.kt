/*
 * Builds a cold flow that, on each collection, runs textEvent for the key and re-emits every Ok or
 * Err result through collectSource.
 */
package app.onboarding2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

fun OnboardingFlagReader.fetchKeyFlow(key: String): Flow<Result<String>> {
    return flow {
        onboardRepository.textEvent(key)
            .onEach { collectSource(it) }
            .collect()
    }
}
