/*
 * Runs the repository's saveItems call for one feed with lists of new, removed and changed
 * entries, and relays every result through ResultRelay until the upstream completes.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector

class SaveItemsFlow(private val repository: ItemsSaver, private val feedId: String, private val newItems: List<Any?>, private val removedIds: List<Any?>, private val changedIds: List<Any?>) {
    suspend fun initialize(collector: FlowCollector<Any?>) {
        val upstream = repository.feedRepository.saveItems(feedId, newItems, removedIds, changedIds)

        upstream.collect(ResultRelay(collector))
    }
}
