/*
 * Forwards each Result to the wrapped collector, an Err unchanged and an Ok wrapped inside a new
 * Ok; AccountCleanupLambda uses it for its sign-out results.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

public class OwnProfileResultCollector(
    private val collector: FlowCollector<Result<*>>
) : suspend (Result<*>) -> Unit {
    public override suspend operator fun invoke(result: Result<*>) {
        when (result) {
            is Err<*> -> {
                collector.emit(result)
            }
            is Ok<*> -> {
                collector.emit(Ok(result))
            }
        }
    }
}
