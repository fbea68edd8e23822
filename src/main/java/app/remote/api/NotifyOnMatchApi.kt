/*
 * Posts a MatchNotifyRequest to notify_on_match and maps the reply to a Result: a 2xx status gives
 * Ok with the decoded BaseResponse, and any other status gives Err with an ApiError of the status
 * code and error body.
 */
package app.remote.api

import app.remote.core.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import onboard.MatchNotifyRequest
import dto.response.onboard.BaseResponse
import result.Err
import result.Ok
import result.Result

class NotifyOnMatchApi(
    private val httpClient: HttpClient
){
    suspend fun updateNotifyOnMatch(
        body: MatchNotifyRequest?
    ): Result<BaseResponse> {
        val response = httpClient
            .post("notify_on_match") {
                setBody(body)
            }

        return if (response.status.isSuccess()) {
            Ok(
                response
                    .body<BaseResponse>()
            )
        } else {
            // Named arguments fill the same two ApiError fields that NotificationApi passes by
            // position.
            Err(
                ApiError(
                    status = response.status.value,
                    error = response
                        .body<ApiError<Unit>>()
                )
            )
        }
    }
}
