/*
 * Fetches one page of read notifications, using requestId as the page number, and emits it to the
 * collector as a single Result.
 */
package app.account2

import app.remote.core.ApiError
import app.chat.ui.toErrorMessage
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.mapper.ModelMapper
import app.dto5.NotificationApiResponseDto as PostPage
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

internal class LoadItemCoroutine(
    private val repository: InAppNotificationRepository,
    private val requestId: Int
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<PostPage>>
    ) {
        val result = when (val result = repository.inAppNotificationApi.fetchReadNotifications(requestId)) {
            is  Ok -> {
                // ModelMapper is brought into scope so its toEventSet extension turns the response
                // into a NotificationApiResponseDto, imported here as PostPage.
                val data = with(ModelMapper) { result.value.toEventSet() }
                Ok(data)
            }
            is Err -> {
                // Failures become a ServerError whose code is the ApiError status code run through
                // ErrorCodeMapper.
                val error: ServerError = ServerError(code = ErrorCodeMapper.fromStatusCode((result.error as ApiError<*>).code), message = result.error.toErrorMessage())
                Err(error)
            }
        }
        collector.emit(result)
    }
}
