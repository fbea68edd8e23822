/*
 * Sends one unblock request for a user id and emits one Result. On success the response is mapped
 * by ModelMapper's toTermEntry into a BlockedUserListResponseDto; on failure it becomes a
 * ServerError.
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

class UnblockUserCoroutine(
    private val repository: BlockUnBlockUserRepository,
    private val blockedUserId: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Result<app.blockedusers.BlockedUserListResponseDto?>>) {
        // Uses the same UserIdRequest shape as blocking, with the target user in blockedUserId;
        // only the API method called differs.
        val result = repository.blockUnBlockUserApi.unblockUser(
            UserIdRequest(
                blockedUserId = blockedUserId,
            )
        )

        when (result) {
            is Ok -> {
                collector.emit(
                    Ok(
                        with(ModelMapper) { result.value.toTermEntry() }
                    )
                )
            }
            is Err -> {
                // The cast assumes an ApiError. Its status code and the cause's message become the
                // ServerError, so a null cause gives a null userMessage.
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
