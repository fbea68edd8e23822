package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Ok values are rewrapped in a new Ok and Err values are passed through unchanged.
 */
suspend inline fun <T> FlowCollector<Result<T>>.collectSource(result: Result<T>) {
    when (result) {
        is Ok -> emit(Ok(result.value))
        is Err -> emit(result)
    }
}
