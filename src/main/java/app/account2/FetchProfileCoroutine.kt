/*
 * Calls removeComment on the repository's feedApi with profileKey and emits one Result<Unit>. On
 * success the call's own value is passed through. On failure it is rebuilt as a ServerError, with
 * ErrorCodeMapper mapping the error's code.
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

class FetchProfileCoroutine(
    private val repository: HomeRepository,
    private val profileKey: String
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        val result = repository.feedApi.removeComment(profileKey)
        val mappedResult = when (result) {
            is Ok -> Ok(result.value)
            is Err -> {
                val error = result.error as ApiError<*>
                Err(
                    ServerError(
                        code = ErrorCodeMapper.fromStatusCode(error.code),
                        message = error.errorMessage()
                    )
                )
            }
        }
        // The emit runs only after the call returns, so the collector never sees an in-progress
        // result.
        collector.emit(mappedResult)
    }
}
