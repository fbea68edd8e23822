/*
 * Sends a password change, a password reset and a reset-code check through a shared Ktor client,
 * and returns each reply as a Result. Each method builds a new request with a relative path and
 * the request object as its body, runs it, and then branches on the status. A 2xx reply is decoded
 * as BaseResponse and wrapped in Ok. Any other status is decoded as ApiError<Unit> and wrapped in
 * Err together with the numeric status code.
 */
package app.remote.api

import app.remote.forgotpassword.ResetCodeVerifyRequest
import app.remote.forgotpassword.ResetPasswordCodeRequest
import app.remote.forgotpassword.ResetPasswordRequest
import app.remote.core.ApiError
import dto.response.onboard.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result

class AccountService(
    private val httpClient: HttpClient
) {
    /**
     * Uses the same path as resetPassword, so the POST method is the only thing that tells the
     * server this is a change and not a reset.
     */
    suspend fun changePassword(
        body: ResetPasswordCodeRequest
    ): Result<BaseResponse> {
        val _request = HttpRequestBuilder()
        _request.url("users/password")

        _request.setBody(body)
        _request.method = HttpMethod.Post

        // Calling execute() without a block reads the whole body into memory, so body() can still
        // be called after execute() returns.
        val response = HttpStatement(_request, httpClient).execute()
        return if (response.status.isSuccess()) {
            Ok(
                response.body<BaseResponse>()
            )
        } else {
            // If a non-2xx body cannot be decoded as ApiError, body() throws instead of returning
            // Err.
            Err(
                ApiError(
                    response.status.value,
                    response.body<ApiError<Unit>>()
                )
            )
        }
    }

    suspend fun resetPassword(
        body: ResetPasswordRequest
    ): Result<BaseResponse> {
        val _request = HttpRequestBuilder()
        _request.url("users/password")

        _request.setBody(body)
        _request.method = HttpMethod.Put

        val response = HttpStatement(_request, httpClient).execute()
        return if (response.status.isSuccess()) {
            Ok(
                response.body<BaseResponse>()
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

    suspend fun verifyCode(
        body: ResetCodeVerifyRequest
    ): Result<BaseResponse> {
        val _request = HttpRequestBuilder()
        _request.url("verify_code")

        _request.setBody(body)
        _request.method = HttpMethod.Post

        val response = HttpStatement(_request, httpClient).execute()
        return if (response.status.isSuccess()) {
            Ok(
                response.body<BaseResponse>()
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
}
