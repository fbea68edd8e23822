/*
 * Drops each upstream value whose key is equivalent to the last forwarded key; every collect gets
 * its own UNSET key holder, passed to ThreadCollector's kind 0.
 */
package app.flow2

import app.flowinternal.Sentinels
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow<T>(
    val upstream: Flow<T>,
    val keySelector: (T) -> Any?,
    val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val previous = Ref.ObjectRef<Any?>().apply {
            element = Sentinels.UNSET
        }
        upstream.collect(ThreadCollector(this, previous, collector, 0))
    }
}
