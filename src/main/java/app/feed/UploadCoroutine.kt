/*
 * Builds a flow from the repository and image list, attaches two completion handlers in order, and
 * relays each emitted result to the caller's collector through UploadResultCollector.
 */
package app.feed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class UploadCoroutine(
    private val repository: FeedSyncSource,
    private val images: List<ImageFile>
) {
    suspend fun create(collector: FlowCollector<Any?>): Unit {
        // The cast throws ClassCastException unless the source's repository is a HomeRepository.
        val collector0 = ProfileListCollector(repository.repository as HomeRepository, images)
        val flow = flow(collector0)
            .onCompletion(UploadRequest(3, 15))
            .onCompletion(UploadCompletionHandler(3, 2))
        val resultCollector = UploadResultCollector(collector)
        flow.onEach { resultCollector.create(it) }.collect()
    }
}
