/*
 * Forwards Result values into a flow collector: collectSource re-emits an Ok as a new Ok holding
 * the same value and an Err unchanged, while CollectSourceCollector emits whatever it gets.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

suspend inline fun <T> FlowCollector<Result<T>>.collectSource(result: Result<T>) {
    when (result) {
        is Ok -> emit(Ok(result.value))
        is Err -> emit(result)
    }
}

class CollectSourceCollector(
    private val collector: FlowCollector<Result<*>>,
) {
    suspend operator fun invoke(value: Result<*>) {
        collector.emit(value)
    }
}
