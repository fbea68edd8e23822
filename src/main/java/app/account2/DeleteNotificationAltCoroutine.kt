/*
 * Sends a friend request for the given id through the home repository's feed API and emits exactly
 * one Result to the collector, dropping any success body as Ok(Unit).
 */
package app.account2

import app.remote.core.ApiError
import app.chat.ui.toErrorMessage
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

internal class DeleteNotificationAltCoroutine(
    private val repository: HomeRepository,
    private val id: Int
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<Unit>>
    ) {
        val result = when (val result = repository.feedApi.sendFriendRequest(id)) {
            is  Ok -> {
                val data = Unit
                Ok(data)
            }
            is Err -> {
                // The error must be an ApiError; its status code goes through ErrorCodeMapper and
                // the message through toErrorMessage.
                val error: ServerError = ServerError(code = ErrorCodeMapper.fromStatusCode((result.error as ApiError<*>).code), message = result.error.toErrorMessage())
                Err(error)
            }
        }
        collector.emit(result)
    }
}
