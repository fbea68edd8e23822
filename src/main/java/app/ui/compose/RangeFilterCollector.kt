/*
 * Turns each Compose Constraints into a Coil Size and forwards it upstream, dropping zero
 * constraints; a value that is not Constraints makes the cast throw.
 */
package app.ui.compose

import androidx.compose.ui.unit.Constraints
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.FlowCollector

class RangeFilterCollector(
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val raw = value as Constraints
        // Zero constraints carry no size yet and are not forwarded.
        val anyRange = raw.isZero
        val mapped: Size? = if (anyRange) {
            null
        } else {
            // Bounded sides use their maximum and unbounded sides use Undefined: maxWidth 300 with
            // unbounded height gives Size(Pixels(300), Undefined).
            val start = if (raw.hasBoundedWidth) Dimension.Pixels(raw.maxWidth) else Dimension.Undefined
            val end = if (raw.hasBoundedHeight) Dimension.Pixels(raw.maxHeight) else Dimension.Undefined
            Size(start, end)
        }
        if (mapped != null) {
            upstream.emit(mapped)
        }
    }
}
