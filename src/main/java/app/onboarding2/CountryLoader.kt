/*
 * Serves as a flow builder body, re-emitting each result of the repository's countries flow: an Ok
 * is rewrapped around its value's pronouns, and an Err passes unchanged.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Err
import result.Ok

class CountryLoader(private val useCase: CountryOnboardUseCase) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val repository = useCase.onboardRepository
        // Returns only after this flow completes.
        repository.getCountries()
            .onEach { result ->
                when (result) {
                    is Ok -> collector.emit(Ok(result.value.pronouns))
                    is Err -> collector.emit(result)
                }.let { }
            }.collect()
    }
}
