/*
 * Adapts a getter and an upstream flow into a StateFlow: value and replayCache read the getter,
 * while collection skips consecutive duplicates of the upstream.
 */
package chat.flows

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

public class CredentialFlow(
    private val getValue: () -> Any?,
    private val flow: Flow<Any?>,
) : StateFlow<Any?> {
    override val replayCache: List<Any?>
        get() = listOf(value)

    override val value: Any?
        get() = getValue()

    // Shares the upstream as a state flow scoped to this collection.
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // stateIn waits for the first upstream value; collection never completes, matching
        // Nothing.
        coroutineScope { flow.distinctUntilChanged().stateIn(this).collect(collector) }
    }
}
