/*
 * Callback for FeedRefreshCollector's flow that emits each Failure to the wrapped collector as is
 * and each Success nested inside a new Success.
 */
package app.feed4

import flows.ValueCollector
import result.Failure
import result.Outcome
import result.Success

class FeedStatusForwarder(
    private val collector: ValueCollector<Any?>
) : suspend (Outcome<*>) -> Unit {
    override suspend fun invoke(result: Outcome<*>) {
        when (result) {
            is Success -> {
                collector.emit(Success(result))
            }
            is Failure -> {
                collector.emit(result)
            }
        }
    }
}
