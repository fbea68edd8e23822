/*
 * Flow builder body for ProfileOnboardUseCase that calls click with the key and maps each result
 * to Result<Unit>: an Ok becomes Ok(Unit), dropping its value, and an Err passes unchanged.
 */
package app.onboarding2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import result.Err
import result.Ok
import result.Result

class OnboardLoader(
    private val useCase: ProfileOnboardUseCase,
    private val key: String) : suspend (FlowCollector<Result<Unit>>) -> Unit {

    /**
     * Returns once click's flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Result<Unit>>) {
        val repository = useCase.onboardRepository
        repository.click(key)
            .onEach { result ->
                when (result) {
                    is Ok -> collector.emit(Ok(Unit))
                    is Err -> collector.emit(result)
                }.let { }
            }.collect()
    }
}
