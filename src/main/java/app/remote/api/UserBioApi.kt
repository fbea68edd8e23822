/*
 * Posts a bio update to set_bio and turns the reply into a Result, with the same success and error
 * mapping as the other API classes in this package.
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
import userbio.request.UserBioRequest
import userbio.SetUserBioResponse

class UserBioApi(
    private val httpClient: HttpClient,
) {
    suspend fun setBio(
        body: UserBioRequest?,
    ): Result<SetUserBioResponse> {
        val response = httpClient.post("set_bio") {
            setBody(body)
        }

        return if (response.status.isSuccess()) {
            val body = response.body<SetUserBioResponse>()
            Ok(body)
        } else {
            val errorCode = response.status.value
            // Decoding the error body can throw, and that exception leaves this suspend function
            // rather than becoming an Err.
            val body = response.body<ApiError<Unit>>()
            Err(ApiError(errorCode, body))
        }
    }
}
