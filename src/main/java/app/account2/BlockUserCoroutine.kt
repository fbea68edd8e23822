/*
 * Sends one block request for a user id and emits one Result on the given collector. On success
 * the response is mapped with ModelMapper's toTermEntry; on failure it is rebuilt as a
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

class BlockUserCoroutine(
    private val repository: BlockUnBlockUserRepository,
    private val blockedUserId: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Result<app.blockedusers.BlockedUserListResponseDto?>>) {
        val result = repository.blockUnBlockUserApi.blockUser(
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
                // The cast assumes every Err from this API carries an ApiError; any other error
                // type throws ClassCastException inside the flow instead of being emitted.
                val apiError = result.error as ApiError<*>

                // The HTTP status code picks the ServerErrorCode and the cause's message becomes
                // userMessage, so a missing cause leaves the message null.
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
