/*
 * Ignores the collector and updates state with U9.o_2(true, 26); OnErrorContinuation passes false
 * instead.
 */
package app.feed6

import kotlinx.coroutines.flow.FlowCollector

class CollectErrorsContinuation(
    private val viewModel: FeedViewModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        viewModel.updateState(U9.o_2(true, 26))
    }
}
