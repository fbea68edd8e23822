/*
 * Forwards each Result downstream, an Err unchanged and an Ok wrapped inside a new Ok;
 * ProfilePictureUploadLambda uses it as its mapper.
 */
package app.account

import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

public class StorageResultCollector(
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
