/*
 * Forwards each Result to the wrapped collector, emitting an Ok wrapped inside a new Ok and an Err
 * unchanged; ProfileByIdLambda uses it as its mapper.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

public class ErrorFirstAccountCollector(
    private val collector: FlowCollector<Result<*>>
) : suspend (Result<*>) -> Unit {
    public override suspend operator fun invoke(result: Result<*>) {
        when (result) {
            is Ok<*> -> {
                collector.emit(Ok(result))
            }
            is Err<*> -> {
                collector.emit(result)
            }
        }
    }
}
