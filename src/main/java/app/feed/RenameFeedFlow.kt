/*
 * Collects the repository's renameFeed flow for one feed and name, relaying results through
 * ResultTransmitter, so each success arrives wrapped twice in Ok.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector

class RenameFeedFlow(private val renamer: FeedRenamer, private val feedId: String, private val newName: String) {
    suspend fun initialize(collector: FlowCollector<Any?>) {
        val upstream = renamer.feedRepository.renameFeed(feedId, newName)

        upstream.collect(ResultTransmitter(collector))
    }
}
