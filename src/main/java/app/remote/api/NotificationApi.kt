/*
 * Wraps three notification endpoints on the injected HttpClient, each a suspend call that sends
 * one request and maps the HTTP status to a Result. A 2xx reply becomes Ok with the typed body,
 * and any other status becomes Err holding an ApiError built from the status code and the decoded
 * error body.
 */
package app.remote.api

import app.remote.core.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import app.notifications.NotificationApiResponse
import app.remote.notifications.MarkNotificationAsReadRequest as MarkAsReadBody
import dto.response.onboard.BaseResponse
import result.Err
import result.Ok
import result.Result

class NotificationApi(
    private val httpClient: HttpClient
) {
    /**
     * Reads one page of already-read notifications; page goes into the query string as given, so 0
     * or a negative page is sent unchanged for the server to judge.
     */
    suspend fun fetchReadNotifications(
        page: Int
    ): Result<NotificationApiResponse> {

        val response = httpClient
            .get("notifications/read?page=$page")

        // If a non-2xx body cannot be decoded as ApiError<Unit>, body() throws, so the exception
        // escapes the call instead of becoming an Err.
        return when {
            // isSuccess holds only for codes 200 to 299, so a 404 or a 500 both take the Err
            // branch.
            response.status.isSuccess() ->
                Ok(
                    response
                        .body<NotificationApiResponse>()
                )
            else ->
                Err(
                    ApiError(
                        response.status.value,
                        response
                            .body<ApiError<Unit>>()
                    )
                )
        }
    }

    /**
     * Same flow as fetchReadNotifications against the unread path, so both share status handling
     * and the NotificationApiResponse shape.
     */
    suspend fun fetchUnreadNotifications(
        page: Int
    ): Result<NotificationApiResponse> {

        val response = httpClient
            .get("notifications/unread?page=$page")

        return when {
            response.status.isSuccess() ->
                Ok(
                    response
                        .body<NotificationApiResponse>()
                )
            else ->
                Err(
                    ApiError(
                        response.status.value,
                        response
                            .body<ApiError<Unit>>()
                    )
                )
        }
    }

    /**
     * body is nullable and is passed to setBody without any null check here.
     */
    suspend fun markAsRead(
        body: MarkAsReadBody?
    ): Result<BaseResponse> {

        val response = httpClient
            .post("notifications/mark_as_read") {
                setBody(body)
            }

        return when {
            // Success yields the generic BaseResponse, not notification data.
            response.status.isSuccess() ->
                Ok(
                    response
                        .body<BaseResponse>()
                )
            else ->
                Err(
                    ApiError(
                        response.status.value,
                        response
                            .body<ApiError<Unit>>()
                    )
                )
        }
    }
}
