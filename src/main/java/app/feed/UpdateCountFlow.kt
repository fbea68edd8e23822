/*
 * Collects updateCount for one feed, count and title; ResultPropagator nests each success, so
 * collectors receive an Ok wrapped around the original Ok.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector

class UpdateCountFlow(private val updater: CountUpdater, private val feedId: String, private val count: Int?, private val title: String) {
    suspend fun initialize(collector: FlowCollector<Any?>) {
        val upstream = updater.feedRepository.updateCount(feedId, count, title)

        upstream.collect(ResultPropagator(collector))
    }
}
