/*
 * Calls the account-deletion endpoint through DeleteMyAccountRepository and emits one Result. On
 * success this is a BaseResponseDto rebuilt from the response's success, code and message; on
 * failure it is a ServerError.
 */
package app.account2

import app.remote.core.ApiError
import app.dto4.BaseResponseDto
import app.errors.ServerError
import app.errors.ServerErrorCode
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class FetchUserCoroutine(
    private val repository: DeleteMyAccountRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Result<BaseResponseDto?>>) {
        val result = repository.deleteMyAccountApi.deleteAccount()

        // Only success, code and message are copied into the new DTO, so any other field the
        // response carries is dropped.
        when (result) {
            is Ok ->
                collector.emit(
                    Ok(
                        result.value.let { bundle ->
                            BaseResponseDto(
                                success = bundle.success,
                                code = bundle.code,
                                message = bundle.message
                            )
                        }
                    )
                )

            is Err -> {
                // The cast expects the API to report failures as ApiError; a different error type
                // throws here instead of reaching the collector.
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
