/*
 * Reads and updates notification settings over the injected HttpClient. Both methods build a
 * request through RequestFactory with a path label, run it with HttpCall and map the reply the
 * same way. A success status decodes a NotificationSettingsApiResponse into Ok. Any other status
 * decodes the body as ApiError<Unit> and wraps it in Err together with the numeric status code.
 */
package app.remote.api

import app.notificationsettings.NotificationSettingsApiResponse
import app.remote.core.ApiError
import app.remote.http.HttpCall
import io.ktor.client.HttpClient
import app.remote.request.RequestFactory
import notification.settings.request.NotificationSettingsPostRequest
import app.remote.body.EmptyBody
import io.ktor.http.HttpMethod
import result.Err
import result.Ok
import result.Result

class NotificationSettingsApi internal constructor(
    private val httpClient: HttpClient,
) {
    suspend fun fetchNotificationSettings(): Result<NotificationSettingsApiResponse> {
        val notificationSettingsRequest = RequestFactory.create(label = "notification_settings") {
            // The read is a GET with no body; the update goes to the separate
            // "notification_settings/update" label as a POST.
            method = HttpMethod.Get
        }

        val response = HttpCall(notificationSettingsRequest, httpClient)
            .execute()

        return when (response.status.isSuccess()) {
            true -> {
                val data = response.receive<NotificationSettingsApiResponse>()
                Ok(data)
            }

            else -> {
                val errorStatusCode = response.status.value
                val errorData = response.receive<ApiError<Unit>>()
                Err(ApiError(errorStatusCode, errorData))
            }
        }
    }

    suspend fun updateNotificationSettings(
        body: NotificationSettingsPostRequest?,
    ): Result<NotificationSettingsApiResponse> {
        val notificationSettingsRequest = RequestFactory.create(label = "notification_settings/update") {
            // A null update body is replaced with EmptyBody instead of leaving the request without
            // a body.
            body(body ?: EmptyBody)
            method = HttpMethod.Post
        }

        val response = HttpCall(notificationSettingsRequest, httpClient)
            .execute()

        return when (response.status.isSuccess()) {
            true -> {
                val data = response.receive<NotificationSettingsApiResponse>()
                Ok(data)
            }

            else -> {
                val errorStatusCode = response.status.value
                val errorData = response.receive<ApiError<Unit>>()
                Err(ApiError(errorStatusCode, errorData))
            }
        }
    }
}
