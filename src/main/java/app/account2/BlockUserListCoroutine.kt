/*
 * Fetches the blocked-user list and emits one Result: the DTO mapped by toTermEntry on success, or
 * a ServerError built from the ApiError on failure.
 */
package app.account2

import app.remote.core.ApiError
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.mapper.ModelMapper
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class BlockUserListCoroutine(
    private val repository: BlockUnBlockUserRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Result<app.blockedusers.BlockedUserListResponseDto?>>) {
        // No arguments are passed, so the API call alone decides what the returned list holds.
        val result = repository.blockUnBlockUserApi.getBlockedUsers()

        when (result) {
            is Ok -> {
                collector.emit(
                    Ok(
                        with(ModelMapper) { result.value.toTermEntry() }
                    )
                )
            }
            is Err -> {
                // Relies on the API's Err wrapping an ApiError; otherwise this cast throws before
                // anything is emitted.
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
