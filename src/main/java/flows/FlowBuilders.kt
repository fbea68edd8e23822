package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.retryWhen

/** Flow operators under the name the reset-password coroutines call them by. */
object FlowBuilders {
    /** `upstream.retryWhen(predicate)`. */
    fun <T> build(upstream: Flow<T>, predicate: suspend (FlowCollector<Nothing>, Throwable, Long) -> Boolean): Flow<T> =
        upstream.retryWhen { cause, attempt -> predicate(this, cause, attempt) }

    /** The same `retryWhen`, under the name the e-mail change lambdas call it by. */
    fun <T> withHandler(upstream: Flow<T>, predicate: suspend (FlowCollector<Nothing>, Throwable, Long) -> Boolean): Flow<T> =
        build(upstream, predicate)
}
