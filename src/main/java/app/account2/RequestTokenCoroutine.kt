/*
 * Adds a reaction by passing the three actor strings, in this order, to the feed API's addReaction
 * and emits a single Result to the collector.
 */
package app.account2

import app.remote.core.ApiError
import app.chat.ui.toErrorMessage
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.reaction.AddReactionResponse
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

internal class RequestTokenCoroutine(
    private val repository: HomeRepository,
    private val actorId: String,  private val actorIsFriend: String, private val actorPersonId: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<AddReactionResponse?>>
    ) {
        val result = when (val result = repository.feedApi.addReaction(actorId, actorIsFriend, actorPersonId)) {
            is  Ok -> {
                // The response body is forwarded unchanged and may be null, which the
                // Result<AddReactionResponse?> type allows.
                val data = result.value
                Ok(data)
            }
            is Err -> {
                // Failures carry the ApiError status code mapped by ErrorCodeMapper and the
                // message from toErrorMessage.
                val error: ServerError = ServerError(code = ErrorCodeMapper.fromStatusCode((result.error as ApiError<*>).code), message = result.error.toErrorMessage())
                Err(error)
            }
        }
        collector.emit(result)
    }
}
