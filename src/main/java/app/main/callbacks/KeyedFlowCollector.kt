/*
 * Replaces each emitted HashMap with its entry under key and forwards that entry, or null if the
 * key is absent.
 */
package app.main.callbacks

import kotlinx.coroutines.flow.FlowCollector

public class KeyedFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val key: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that is not a HashMap, null included, makes this cast throw.
        val map = value as HashMap<*, *>
        val transformedValue = map[key]
        collector.emit(transformedValue)
    }
}
