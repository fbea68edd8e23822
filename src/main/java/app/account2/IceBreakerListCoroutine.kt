/*
 * Fetches the available ice-breaker prompts and emits one Result. On success this is a new
 * IceBreakersListResponse with the envelope fields copied and each prompt rebuilt as an
 * IceBreakersResponse; on failure it is a ServerError.
 */
package app.account2

import app.remote.core.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.icebreakers.response.IceBreakersListResponse
import app.icebreakers.response.IceBreakersResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class IceBreakerListCoroutine(
    private val repository: IceBreakerRepository
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<IceBreakersListResponse?>>
    ) {
        val result = repository.iceBreakerApi.fetchIceBreakerPrompts()

        when (result) {
            is Ok ->
                collector.emit(
                    Ok(
                        result.value.let { bundle ->
                            IceBreakersListResponse(
                                success = bundle.success,
                                code = bundle.code,
                                message = bundle.message,
                                iceBreakers = bundle.iceBreakers.map {
                                    // Only id and prompt survive for each item. map keeps the
                                    // server's order, and an empty list from the server gives an
                                    // empty iceBreakers list.
                                    IceBreakersResponse(
                                        id = it.id,
                                        prompt = it.prompt,
                                    )
                                },
                            )
                        }
                    )
                )

            is Err -> {
                // Failure handling matches the other coroutines: the cast presumes an ApiError,
                // and a null cause leaves userMessage null.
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
