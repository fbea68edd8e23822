/*
 * Hands each collected value to the given store's onIntent.
 */
package app.store

import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(
    private val store: BaseStore<*, *>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        store.onIntent(value)
    }
}
