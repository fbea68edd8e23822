/*
 * Forwards each Result to the wrapped collector, an Err unchanged and an Ok wrapped inside a new
 * Ok; ProfilePictureLambda uses it.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

public class ProfileResultCollector(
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
