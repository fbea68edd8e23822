package app.email

import kotlinx.coroutines.flow.FlowCollector
import result.Err as ApiErr
import result.Ok as ApiOk
import result.Result as ApiResult

// Forwards errors as they are and emits successful results wrapped in ApiOk.
class EmitResultLambda(
    private val collector: FlowCollector<ApiResult<*>>,
) : suspend (ApiResult<*>) -> Unit {
    /**
     * The ApiOk itself is wrapped again, so collectors receive ApiOk holding an ApiOk.
     */
    override suspend operator fun invoke(apiResult: ApiResult<*>) {
        when (apiResult) {
            is ApiErr -> collector.emit(apiResult)
            is ApiOk -> collector.emit(ApiOk(value = apiResult))
        }
    }
}
