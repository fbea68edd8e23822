/*
 * Calls the server's health tag and support need endpoints: two POST calls save a choice and two
 * GET calls search. All four return the same list response type. Each call checks the status
 * first. A success decodes HealthSupportListResponse into Ok, and any other status decodes the
 * body as ApiError and returns it in Err along with the numeric status code.
 */
package app.remote.api

import app.remote.core.ApiError
import support.PeldaBexRequest
import support.SupportNeedRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodeURLQueryComponent
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result
import app.dto.support.HealthSupportListResponse

class HealthSupportApi(
    private val httpClient: HttpClient
) {
    suspend fun setPeldaBex(body: PeldaBexRequest?): Result<HealthSupportListResponse> {
        // A null body is sent as empty content
        val response = httpClient.post("set_health_tag") {
            setBody(body)
        }
        if (!response.status.isSuccess()) {
            return Err(ApiError(response.status.value, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<HealthSupportListResponse>())
    }

    suspend fun setSupportNeed(body: SupportNeedRequest?): Result<HealthSupportListResponse> {
        // Only this path has the v2 prefix. A null body is handled the same way as in setPeldaBex.
        val response = httpClient.post("v2/set_support_need") {
            setBody(body)
        }
        if (!response.status.isSuccess()) {
            return Err(ApiError(response.status.value, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<HealthSupportListResponse>())
    }

    suspend fun searchHealthTags(query: String): Result<HealthSupportListResponse> {
        // The query is percent-encoded before it goes into the URL, so a&b is sent as a%26b and
        // cannot start a second parameter.
        val response = httpClient.get("health_tags?search=${query.encodeURLQueryComponent()}")
        if (!response.status.isSuccess()) {
            return Err(ApiError(response.status.value, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<HealthSupportListResponse>())
    }

    suspend fun searchSupportNeeds(query: String): Result<HealthSupportListResponse> {
        // Encoded the same way as the health tag search. An empty query still sends search= with
        // no value.
        val response = httpClient.get("support_needs?search=${query.encodeURLQueryComponent()}")
        if (!response.status.isSuccess()) {
            return Err(ApiError(response.status.value, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<HealthSupportListResponse>())
    }
}
