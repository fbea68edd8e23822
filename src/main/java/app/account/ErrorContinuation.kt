/*
 * Tells retryWhen whether to collect the upstream flow again after a failure.
 */
package app.account

import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * The retry rule the request flows hand to retryWhen: an IO failure is retried up to three times,
 * a second apart (as the report flow of app.profile retries); any other failure ends the flow.
 * [kind] is the index the shrinker gave each merged copy of this lambda; every copy retries alike.
 */
open class ErrorContinuation(val kind: Int) : suspend (FlowCollector<Nothing>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable, attempt: Long): Boolean {
        // retryWhen counts attempts from zero, so failures at attempts 0, 1 and 2 retry, and the
        // fourth failure, at attempt 3, ends the flow.
        if (cause !is IOException || attempt >= 3) return false
        // The wait suspends without blocking, and cancelling the collector ends it.
        delay(1000)
        return true
    }
}
