/*
 * Flow builder body that forwards each getLanguages result for the enabled flag, rewrapping an
 * Ok's value and passing an Err unchanged.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Err
import result.Ok

class LanguageLoader(
    private val useCase: LanguageOnboardUseCase,
    private val enabled: Boolean) :
    suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val repository = useCase.onboardRepository
        // The trailing let makes the when an expression, which Kotlin requires to be exhaustive.
        repository.getLanguages(enabled)
            .onEach { result ->
                when (result) {
                    is Ok -> collector.emit(Ok(result.value))
                    is Err -> collector.emit(result)
                }.let { }
            }.collect()
    }
}
