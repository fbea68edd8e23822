package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen

/** Flow operators under the name the notification settings use cases call them by. */
object FlowBuilders {
    /** `upstream.retryWhen(predicate)`. */
    @Suppress("UNCHECKED_CAST")
    fun withRetry(upstream: Any, predicate: suspend (FlowCollector<Nothing>, Throwable, Long) -> Boolean): Flow<Any?> =
        (upstream as Flow<Any?>).retryWhen { cause, attempt -> predicate(this as FlowCollector<Nothing>, cause, attempt) }
}
