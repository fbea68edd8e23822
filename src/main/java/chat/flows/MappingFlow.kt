/*
 * Wraps a collector so each emitted value is transformed before reaching it.
 */
package chat.flows

import kotlinx.coroutines.flow.FlowCollector

public class MappingFlow<E, T>(
    private val upstream: FlowCollector<T>,
    private val transform: (E) -> T,
) : FlowCollector<E> {
    override suspend fun emit(value: E) {
        val mappedValue = transform(value)
        upstream.emit(mappedValue)
    }
}
