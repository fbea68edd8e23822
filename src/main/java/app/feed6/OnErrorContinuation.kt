/*
 * Ignores both the collector and the throwable, and updates state with U9.o_2(false, 26).
 */
package app.feed6

import kotlinx.coroutines.flow.FlowCollector

class OnErrorContinuation(
    private val viewModel: FeedViewModel,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        viewModel.updateState(U9.o_2(false, 26))
    }
}
