package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Err
import result.Ok

class GenderLoader(
    private val useCase: GenderOnboardUseCase,
    private val key: String) : suspend (FlowCollector<Any?>) -> Unit {

    /**
     * On success, consumers receive the Ok holding the value, so they unwrap once. Errors
     * are forwarded unchanged, and the call returns only when the repository flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val repository = useCase.onboardRepository
        repository.getGender(key)
            .onEach { result ->
                when (result) {
                    // The success result already wraps its value, so it is forwarded as is.
                    is Ok -> collector.emit(result)
                    is Err -> collector.emit(result)
                }.let { }
            }.collect()
    }
}
