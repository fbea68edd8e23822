/*
 * Builds the update request from the screen's DTO, sends it through the repository's
 * notificationSettingsApi and emits one Result on the collector it is invoked with. Data goes from
 * NotificationSettingsPostRequestDto to NotificationSettingsUpdateRequest, inside a
 * NotificationSettingsPostRequest, then out to the server. The reply is mapped as in the load
 * block: toStatus on success, and a ServerError built from the ApiError status code on failure.
 */
package account

import app.account2.WrappedServiceEight
import app.chat.ui.errorMessage
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.mapper.ModelMapper
import app.notifications.settings2.NotificationSettingsPostRequestDto
import app.remote.core.ApiError
import kotlinx.coroutines.flow.FlowCollector
import notification.settings.request.NotificationSettingsPostRequest
import notification.settings.request.NotificationSettingsUpdateRequest
import result.Err
import result.Ok
import result.Result

/**
 * Posts the changed flags (POST notification_settings/update) and emits one result: the settings
 * as the server holds them after the update, or a ServerError with the status code and message.
 */
class PostNotificationSettingsBlock(
    private val repository: WrappedServiceEight,
    private val request: NotificationSettingsPostRequestDto,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // When the DTO's notificationSettings is null, let yields null, so the post request
        // carries a null update instead of a set of default flags.
        val body = NotificationSettingsPostRequest(
            request.notificationSettings?.let {
                // The ten flags are copied one to one by name. A flag added to the DTO but not
                // listed here never reaches the request.
                NotificationSettingsUpdateRequest(
                    newReactionToPost = it.newReactionToPost,
                    newCommentOnPost = it.newCommentOnPost,
                    newReactionToComment = it.newReactionToComment,
                    newFollower = it.newFollower,
                    newChatMessage = it.newChatMessage,
                    newReactionToMessage = it.newReactionToMessage,
                    updatesOnReportedPosts = it.updatesOnReportedPosts,
                    updatesOnNewFeatures = it.updatesOnNewFeatures,
                    invitationForSurveys = it.invitationForSurveys,
                    updatesOnPostPendingReview = it.updatesOnPostPendingReview,
                )
            }
        )
        // The error is cast to ApiError for its code, so an error of another type throws and
        // nothing is emitted.
        val mapped: Result<Any?> = when (val response = repository.notificationSettingsApi.updateNotificationSettings(body)) {
            is Ok -> Ok(with(ModelMapper) { response.value.toStatus() })
            is Err -> Err(ServerError(ServerErrorCode.from((response.error as ApiError<*>).code), response.error.errorMessage()))
        }
        // Emits once, only after the reply has been mapped.
        collector.emit(mapped)
    }
}
