/*
 * Calls deleteBanner with the given id inside a cold flow, so the call runs only when the flow is
 * collected. A success has its code, message and success copied into a BaseResponseDto. A failure
 * becomes a ServerError built from the mapped status code and the cause's message. One Result is
 * emitted per collection.
 */
package app.account2

import app.dto4.BaseResponseDto
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.remote.core.ApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import result.Err
import result.Ok
import result.Result

fun fetchHealthItemSuspend(repository: BannerUploadRepository, itemId: Int): Flow<Result<*>> {
    return flow {
        val response = repository.bannerUploadApi.deleteBanner(bannerId = itemId)
        val dto = when (response) {
            is Ok -> {
                Ok(
                    BaseResponseDto(
                        code = response.value.code,
                        message = response.value.message,
                        success = response.value.success
                    )
                )
            }

            is Err -> {
                // The code and the message both cast the same error to ApiError, so any other
                // error type fails at the first cast. The message is null when the error has no
                // cause.
                Err(
                    ServerError(
                        code = ErrorCodeMapper.fromStatusCode(
                            (response.error as ApiError<*>).code
                        ),
                        message = (response.error as ApiError<*>).cause?.message
                    )
                )
            }
        }
        emit(dto)
    }
}
