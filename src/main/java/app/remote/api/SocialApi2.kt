/*
 * Posts a social request to set_social on the injected HttpClient and maps the reply to a Result.
 * A 2xx status gives Ok with the decoded SetSocialApiResponse, and any other status gives Err.
 */
package app.remote.api

import app.remote.core.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result
import socialRequest.SocialRequest
import socialResponse.SetSocialApiResponse

class SocialApi2(
    private val httpClient: HttpClient,
) {
    suspend fun setSocial(
        body: SocialRequest?,
    ): Result<SetSocialApiResponse> {
        val response = httpClient.post("set_social") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val body = response.body<SetSocialApiResponse>()
            Ok(body)
        } else {
            // The raw status number, for example 409, is kept beside the decoded error so callers
            // can branch on it.
            val errorCode = response.status.value
            val body = response.body<ApiError<Unit>>()
            Err(ApiError(errorCode, body))
        }
    }
}
