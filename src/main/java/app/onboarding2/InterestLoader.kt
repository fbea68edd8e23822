/*
 * Acts as a flow builder body for InterestOnboardUseCase: it forwards each result of getInterest
 * for the given key, rewrapping an Ok's value and passing an Err unchanged.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Err
import result.Ok

/**
 * key is the text the use case passes in.
 */
class InterestLoader(
    private val useCase: InterestOnboardUseCase,
    private val key: String) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val repository = useCase.onboardRepository
        repository.getInterest(key)
            .onEach { result ->
                when (result) {
                    is Ok -> collector.emit(Ok(result.value))
                    is Err -> collector.emit(result)
                }.let { }
            }.collect()
    }
}
