/*
 * Updates the user's interests and searches the interest list through a shared Ktor client,
 * returning each reply as a Result. Both methods build a new request, run it, and decode a 2xx
 * body as InterestListResponse into Ok. Any other status is decoded as ApiError<Unit> and paired
 * with the numeric code in Err.
 */
package app.remote.api

import app.remote.core.ApiError
import dto.request.interest.InterestRequest
import dto.response.interest.InterestListResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLParameter
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result

class InterestService(
    private val httpClient: HttpClient
) {
    suspend fun setInterest(
        body: InterestRequest
    ): Result<InterestListResponse> {
        val _request = HttpRequestBuilder()
        _request.url("set_interest")

        _request.setBody(body)
        _request.method = HttpMethod.Put

        val response = HttpStatement(_request, httpClient).execute()
        return if (response.status.isSuccess()) {
            Ok(
                response.body<InterestListResponse>()
            )
        } else {
            Err(
                ApiError(
                    response.status.value,
                    response.body<ApiError<Unit>>()
                )
            )
        }
    }

    suspend fun searchInterests(query: String): Result<InterestListResponse> {
        val _request = HttpRequestBuilder()
        // The query is percent-encoded before it goes into the path string, so a space or an & in
        // it cannot split it or add query parameters. An empty query sends search= with no value.
        _request.url("interests?search=${query.encodeURLParameter()}")

        _request.method = HttpMethod.Get

        val response = HttpStatement(_request, httpClient).execute()
        return if (response.status.isSuccess()) {
            Ok(
                response.body<InterestListResponse>()
            )
        } else {
            // If the error body does not decode as ApiError, body() throws instead of returning
            // Err.
            Err(
                ApiError(
                    response.status.value,
                    response.body<ApiError<Unit>>()
                )
            )
        }
    }
}
