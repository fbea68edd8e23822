// Xd.k_2: a shrinker-merged facade of kotlinx.coroutines.flow operators under its obfuscated name,
// as the decompiled repository loaders call them: `s` and `r` are retryWhen (each loader hands
// them a retry predicate, app.account2.RetryOptions under one of its merged names).
@file:Suppress("UNCHECKED_CAST")

package Xd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen

object k_2 {
    /** `upstream.retryWhen(predicate)`. */
    @JvmStatic
    fun s(upstream: Any, predicate: Any): Flow<Any?> =
        (upstream as Flow<Any?>).retryWhen { cause, attempt ->
            (predicate as suspend (FlowCollector<Nothing>, Throwable, Long) -> Boolean)(this as FlowCollector<Nothing>, cause, attempt)
        }

    /** `upstream.retryWhen(predicate)`, the second retry the friends and gallery loaders stack. */
    @JvmStatic
    fun r(upstream: Any, predicate: Any): Flow<Any?> = s(upstream, predicate)
}
