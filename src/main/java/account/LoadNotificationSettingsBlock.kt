/*
 * Runs as a flow-building block: invoked with a FlowCollector, it makes one fetch through the
 * repository's notificationSettingsApi and emits one Result. Only the repository is kept from the
 * constructor.
 */
package account

import app.account2.WrappedServiceEight
import app.chat.ui.errorMessage
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.mapper.ModelMapper
import app.remote.core.ApiError
import kotlinx.coroutines.flow.FlowCollector
import result.Err
import result.Ok
import result.Result

/**
 * Fetches the notification settings (GET notification_settings) and emits one result: the mapped
 * settings, or a ServerError with the status code and message.
 */
class LoadNotificationSettingsBlock(
    private val repository: WrappedServiceEight,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The when covers both Ok and Err, so mapped is always set. A failure's error is cast to
        // ApiError to read its status code, so an error of any other type throws
        // ClassCastException instead of being emitted.
        val mapped: Result<Any?> = when (val response = repository.notificationSettingsApi.fetchNotificationSettings()) {
            is Ok -> Ok(with(ModelMapper) { response.value.toStatus() })
            is Err -> Err(ServerError(ServerErrorCode.from((response.error as ApiError<*>).code), response.error.errorMessage()))
        }
        // There is one emission per invocation, and none if the fetch or the cast throws.
        collector.emit(mapped)
    }
}
