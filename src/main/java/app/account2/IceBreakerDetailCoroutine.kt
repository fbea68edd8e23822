/*
 * Asks the API to remove one ice-breaker prompt by id and emits one Result. On success the
 * response is mapped by ModelMapper's toBundle; on failure it becomes a ServerError holding the
 * status-derived code and the cause's message.
 */
package app.account2

import app.remote.core.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.mapper.ModelMapper
import app.remote.icebreaker.DeletePromptRequest
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class IceBreakerDetailCoroutine(
    private val repository: IceBreakerRepository,
    private val promptId: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Result<app.dto.IceBreakerEditDto>?>) {
        // promptId is sent as given, with no check here that it exists or is positive.
        val result = repository.iceBreakerApi.removePrompt(
            DeletePromptRequest(
                promptId = promptId,
                )
            )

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
