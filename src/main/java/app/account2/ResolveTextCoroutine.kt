/*
 * Marks the notifications named in the text string as read and emits the outcome as a single
 * Result.
 */
package app.account2

import app.remote.core.ApiError
import app.chat.ui.toErrorMessage
import app.dto4.BaseResponseDto
import app.errors.ErrorCodeMapper
import app.errors.ServerError
import app.remote.notifications.NotificationsIds as MarkReadBody
import app.remote.notifications.MarkNotificationAsReadRequest as MarkReadRequest
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

internal class ResolveTextCoroutine(
    private val repository: InAppNotificationRepository,
    private val text: String
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result<BaseResponseDto>>
    ) {
        // The text is wrapped twice, first in NotificationsIds and then in
        // MarkNotificationAsReadRequest, which is the body markAsRead takes.
        val result = when (val result = repository.inAppNotificationApi.markAsRead(MarkReadRequest(MarkReadBody(text)))) {
            is  Ok -> {
                // Only code, message and success are copied into a new BaseResponseDto, so any
                // other fields of the response are not passed on.
                val dto = BaseResponseDto(
                    code = result.value.code,
                    message = result.value.message,
                    success = result.value.success
                )
                Ok(dto)
            }
            is Err -> {
                val error: ServerError = ServerError(code = ErrorCodeMapper.fromStatusCode((result.error as ApiError<*>).code), message = result.error.toErrorMessage())
                Err(error)
            }
        }
        collector.emit(result)
    }
}
