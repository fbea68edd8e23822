/*
 * Acts as a flow builder body that forwards each result of the repository's flag flow: an Ok's
 * value is rewrapped in a new Ok, and an Err passes unchanged.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Err
import result.Ok

/**
 * enabled is passed unchanged to getFlag.
 */
class FlagLoader(
    private val useCase: OnboardStateProvider,
    private val enabled: Boolean) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val repository = useCase.onboardRepository
        repository.getFlag(enabled)
            .onEach { result ->
                when (result) {
                    is Ok -> collector.emit(Ok(result.value))
                    is Err -> collector.emit(result)
                }.let { }
            }.collect()
    }
}
