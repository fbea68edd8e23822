/*
 * Builds a cold flow that runs the add-interest use case for one key, retries it as
 * RetryOptions(3, 7, null) directs, and forwards each emitted Result to the caller through
 * ResultStateEmitter.
 */
package app.interest.flow

import app.account2.AddInterestRepository
import app.account2.AddInterestUseCase
import app.account2.RetryOptions
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class FetchSettingsFlow(
    private val repository: InterestRepositoryHolder,
    private val key: String,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val useCase = AddInterestUseCase(repository.repository as AddInterestRepository, key)
        // Nothing runs until the collect call below, and each retry restarts this block from the
        // start.
        val builder = flow { useCase(this) }
        val flow = builder.retryWhen(RetryOptions(3, 7, null))
        val wrapped = flow.onEach(ResultStateEmitter(collector)::emit)
        wrapped.collect()
    }
}
