/*
 * Acts as a suspend function over a FlowCollector. It collects the repository's removeView flow
 * for the given forceRefresh flag and re-emits each result in order: Err values unchanged, and
 * each Ok wrapped in a further Ok.
 */
package profile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Err
import result.Ok
import result.Result

internal class UpdateProfileSuspend(
    private val repository: UpdateProfileHolder,
    private val forceRefresh: Boolean,
) : suspend (FlowCollector<Result<*>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        val flow = repository.repository.removeView(forceRefresh)
        // collect() suspends until the source flow completes, and the emits run inside onEach.
        flow.onEach { data ->
            when (data) {
                is Err -> collector.emit(data)
                is Ok -> collector.emit(Ok(data))
            }
        }.collect()
    }
}
