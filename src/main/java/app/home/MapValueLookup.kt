/*
 * Forwards, for each HashMap emitted upstream, only the value stored under key to the delegate
 * collector; a missing key forwards null.
 */
package app.home

import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

class MapValueLookup(
    private val delegate: FlowCollector<Any?>,
    private val key: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val map = value as HashMap<String, Any?>
        val selectedValue = map[key]
        delegate.emit(selectedValue)
    }
}
