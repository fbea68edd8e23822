/*
 * Flow error handler that clears the profile's refreshing flag and drops the error without storing
 * it.
 */
package app.profile

import kotlinx.coroutines.flow.FlowCollector

class ErrorStateLambda(private val viewModel: ProfileViewModel) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        viewModel.reduceState { copy(isRefreshing = false) }
    }
}
