/*
 * Calls removeCommentReply on the repository's feedApi with profileKey and emits exactly one
 * Result<Unit> to the collector. A failure becomes a ServerError built from the error's mapped
 * code and message.
 */
package app.account2

import app.remote.core.ApiError
import app.chat.ui.errorMessage
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

class FetchAccountCoroutine(
    private val repository: HomeRepository,
    private val profileKey: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        val result = repository.feedApi.removeCommentReply(profileKey)
        val mappedResult = when (result) {
            // the response body is dropped, only success is reported
            is Ok -> Ok(Unit)
            is Err -> {
                // If the error is not an ApiError, this cast throws ClassCastException and invoke
                // ends without emitting anything.
                val error = result.error as ApiError<*>
                Err(
                    ServerError(
                        code = ErrorCodeMapper.fromStatusCode(error.code),
                        message = error.errorMessage()
                    )
                )
            }
        }
        collector.emit(mappedResult)
    }
}
