/*
 * Suspends until the flow ends. An exception from the action stops the collection and propagates
 * to the caller.
 */
package app.auth.flow

import kotlinx.coroutines.flow.Flow

/**
 * Hands each value of [flow] to [action] in turn, until the flow completes (the collection the
 * ice-breaker list's view model starts in its init).
 */
internal suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
    flow.collect { action(it) }
}
