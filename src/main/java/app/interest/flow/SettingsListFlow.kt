/*
 * Runs the friend-list coroutine over the given items inside a cold flow, retries it as
 * RetryOptions(3, 6, null) directs, and hands each Result to the caller through
 * ResultStatusEmitter, suspending until the flow ends.
 */
package app.interest.flow

import app.account2.AddInterestRepository
import app.account2.FriendListCoroutine
import app.account2.RetryOptions
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

class SettingsListFlow(
    private val holder: InterestListRepositoryHolder,
    private val items: List<Any?>,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        // Items are turned into strings, so a null item is passed as "null".
        val useCase = FriendListCoroutine(holder.repository as AddInterestRepository, items.map { it.toString() })
        val builder = flow { useCase(this) }
        val flow = builder.retryWhen(RetryOptions(3, 6, null))
        val wrapped = flow.onEach(ResultStatusEmitter(collector)::emit)
        wrapped.collect()
    }
}
