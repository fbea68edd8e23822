/*
 * Builds a cold flow that, on each collection, calls pushCall with the bytes and re-emits every
 * result it yields, Ok or Err, through collectSource.
 */
package app.onboarding2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

fun OnboardingDataStore.fetchBytesFlow(data: ByteArray): Flow<Result<ByteArray>> {
    return flow {
        onboardRepository.pushCall(data)
            .onEach { collectSource(it) }
            .collect()
    }
}
