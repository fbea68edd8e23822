/*
 * Wraps three prompt endpoints in calls on the given Ktor client, each returning a Result. Every
 * method sends one request to a relative path and checks its status. A success decodes the
 * expected response type into Ok. A failure decodes an error body and returns it as Err, paired
 * with the status code.
 */
package app.remote.api

import app.remote.icebreaker.DeletePromptRequest
import app.remote.icebreaker.SetPromptRequest
import app.icebreakers.response.IceBreakerEditResponse
import app.icebreakers.response.IceBreakersListResponse
import app.remote.core.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result

class PromptApi(private val httpClient: HttpClient) {
    suspend fun removePrompt(request: DeletePromptRequest?): Result<IceBreakerEditResponse> {
        // Removal goes out as PATCH with the request as body, unlike setPrompt, which uses PUT.
        val response = httpClient.patch("remove_prompt") {
            setBody(request)
        }
        // isSuccess accepts only 2xx codes, so a 404 takes the Err path, while a 204 still tries
        // to decode a response body.
        if (!response.status.isSuccess()) {
            // Failed call: decode the error body and attach the HTTP status code
            val code = response.status.value
            // If the error body cannot be decoded, body throws out of the method rather than
            // producing an Err.
            val err = response.body<ApiError<Unit>>()
            return Err(ApiError(code, err))
        }
        val value = response.body<IceBreakerEditResponse>()
        return Ok(value)
    }

    suspend fun fetchIceBreakerPrompts(): Result<IceBreakersListResponse> {
        // A plain GET with no request body.
        val response = httpClient.get("ice_breaker_prompts")
        if (!response.status.isSuccess()) {
            // Failed call: decode the error body and attach the HTTP status code
            val code = response.status.value
            val err = response.body<ApiError<Unit>>()
            return Err(ApiError(code, err))
        }
        val value = response.body<IceBreakersListResponse>()
        return Ok(value)
    }

    suspend fun setPrompt(request: SetPromptRequest?): Result<IceBreakerEditResponse> {
        // The same request-and-decode flow as removePrompt, but sent with PUT.
        val response = httpClient.put("set_prompt") {
            setBody(request)
        }
        if (!response.status.isSuccess()) {
            // Failed call: decode the error body and attach the HTTP status code
            val code = response.status.value
            val err = response.body<ApiError<Unit>>()
            return Err(ApiError(code, err))
        }
        val value = response.body<IceBreakerEditResponse>()
        return Ok(value)
    }

}
