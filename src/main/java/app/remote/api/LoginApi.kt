/*
 * Signs a user in by posting a login body to the "users/sign_in" label and turning the HTTP reply
 * into a Result. A success status yields the decoded LoginResponse in Ok. Any other status yields
 * Err, holding an ApiError built from the numeric status and the body decoded as ApiError<Unit>.
 */
package app.remote.api

import app.remote.core.ApiError
import app.remote.http.HttpCall
import io.ktor.client.HttpClient
import app.remote.login.LoginRequest
import app.remote.request.RequestFactory
import app.remote.body.EmptyBody
import io.ktor.http.HttpMethod
import remote.dto.login.LoginResponse
import result.Err
import result.Ok
import result.Result

class LoginApi internal constructor(
    private val httpClient: HttpClient,
) {
    suspend fun signIn(body: LoginRequest?): Result<LoginResponse> {
        val request = RequestFactory.create(label = "users/sign_in") {
            // A null login request falls back to EmptyBody, so the POST is still sent rather than
            // failing here.
            body(body ?: EmptyBody)
            method = HttpMethod.Post
        }

        val response = HttpCall(request, httpClient).execute()

        return when (response.status.isSuccess()) {
            true -> {
                val data = response.receive<LoginResponse>()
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
