/*
 * Forwards each Result to the wrapped collector: an Err is emitted unchanged, while an Ok is
 * emitted wrapped inside a new Ok.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

public class AccountResultCollector(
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
