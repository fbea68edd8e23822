package app.email

import kotlinx.coroutines.flow.FlowCollector
import result.ApiErr
import result.ApiOk
import result.ApiResult

// Forwards errors as they are and emits successful results wrapped in ApiOk.
class EmitResultLambda(
    private val collector: FlowCollector<ApiResult<*>>,
) {
    /**
     * The ApiOk itself is wrapped again, so collectors receive ApiOk holding an ApiOk.
     */
    suspend operator fun invoke(apiResult: ApiResult<*>) {
        when (apiResult) {
            is ApiErr -> collector.emit(apiResult)
            is ApiOk -> collector.emit(ApiOk(value = apiResult))
        }
    }
}
