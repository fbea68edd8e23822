/*
 * Sends a set-prompt request for one ice-breaker answer and emits one Result on the collector: on
 * success the response mapped by toBundle, on failure a ServerError.
 */
package app.account2

import app.remote.core.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.mapper.ModelMapper
import app.remote.icebreaker.SetPromptRequest
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class FetchIceBreakerCoroutine(
    private val repository: IceBreakerRepository,
    private val pageIndex: Int,
    private val keyword: String?,
    private val pageSize: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Result<app.dto.IceBreakerEditDto>?>) {
        // The fields are used under other meanings. pageIndex goes in as iceBreakerPromptId,
        // keyword as the prompt text and pageSize as order, matching the arguments
        // IceBreakerRepository.addIceBreaker passes in.
        val result = repository.iceBreakerApi.setPrompt(
            SetPromptRequest(
                iceBreakerPromptId = pageIndex,
                prompt = keyword,
                order = pageSize
            )
        )

        // A success is wrapped in Ok once here, and addIceBreaker wraps it a second time before it
        // leaves the flow.
        when (result) {
            is Ok -> collector.emit(Ok(with(ModelMapper) { result.value.toBundle() }))

            is Err -> {
                val apiError = result.error as ApiError<*>

                collector.emit(
                    Err(
                        ServerError(
                            serverErrorCode = ServerErrorCode.fromStatusCode(apiError.statusCode),
                            userMessage = apiError.cause?.message,
                        )
                    )
                )
            }
        }
    }
}
