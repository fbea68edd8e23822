/*
 * Requests a new token with a POST to refresh_token and returns the decoded RefreshTokenResponses
 * as Ok, or Err carrying the HTTP status and the decoded ApiError body for any non-2xx status.
 */
package app.remote.api

import app.remote.core.ApiError
import app.remote.dto.response.refreshtoken.RefreshTokenResponses
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result

class RefreshTokenApi(private val httpClient: HttpClient) {

    suspend fun refreshToken(): Result<RefreshTokenResponses> {
        val builder = HttpRequestBuilder().apply { url("refresh_token") }
        // No body is set on this POST, so the request carries only the path and method given here
        // plus whatever the client itself applies.
        builder.method = HttpMethod.Post

        val response = HttpStatement(builder, httpClient).execute()

        return if (!response.status.isSuccess()) {
            val errorBody = response.body<ApiError<Unit>>()
            Err(
                ApiError(
                    status = response.status.value, error = errorBody
                )
            )
        } else {
            val successBody = response.body<RefreshTokenResponses>()
            Ok(successBody)
        }
    }
}
