/*
 * Builds a cold flow that, on each collection, runs cacheQuery with the query and the forceRefresh
 * flag unchanged, re-emitting every Ok or Err result.
 */
package app.onboarding2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import result.Result

fun OnboardCompletionChecker.fetchPageFlow(query: String, forceRefresh: Boolean): Flow<Result<Any>> {
    return flow {
        onboardRepository.cacheQuery(query, forceRefresh)
            .onEach { collectSource(it) }
            .collect()
    }
}
