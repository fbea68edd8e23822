/*
 * Runs the repository's setSocial flow for the two ids, passing each element through a
 * SocialStateCollector to the given collector; load suspends until that flow completes.
 */
package app.social

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class SocialLoadContinuation(
    private val repository: SocialDataSource,
    private val userId: String,
    private val profileId: String
) {

    suspend fun load(collector: FlowCollector<Any>) {
        val stateCollector = SocialStateCollector(collector)
        return repository.socialRepository.setSocial(userId, profileId)
            .onEach { stateCollector.create(it) }
            .collect()
    }

}
