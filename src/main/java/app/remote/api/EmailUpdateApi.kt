/*
 * Calls two email-update endpoints through the injected HttpClient: a POST that sends a
 * verification code, then a PUT that applies the change. Each returns Ok with the parsed success
 * body for a 2xx status, or Err built from the status code and the body parsed as ApiError<Unit>.
 */
package app.remote.api

import app.remote.core.ApiError
import dto.response.onboard.BaseResponse
import remote.dto.updateemailverification.UpdateEmailVerificationApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.isSuccess
import app.dto.emailverify.UpdateEmailVerifyRequest as UpdateEmailRequest
import onboard.SignUpGetCodeRequest
import result.Err
import result.Ok

class EmailUpdateApi(private val httpClient: HttpClient) {
    // A failed response is wrapped together with its HTTP status code.
    suspend fun sendEmailVerificationCode(request: SignUpGetCodeRequest?) =
        httpClient.post("update_email/send_verification_code") { setBody(request) }.let { response ->
            if (response.status.isSuccess()) {
                Ok(response.body<BaseResponse>())
            } else {
                // isSuccess covers 200 through 299, so a 404 response reaches this branch with
                // code 404.
                val code = response.status.value
                Err(ApiError(code, response.body<ApiError<Unit>>()))
            }
        }

    /**
     * Follows the same success and error handling as the POST above, but uses PUT and parses a
     * different success type.
     */
    suspend fun updateEmail(request: UpdateEmailRequest?) =
        httpClient.put("update_email") { setBody(request) }.let { response ->
            if (response.status.isSuccess()) {
                Ok(response.body<UpdateEmailVerificationApiResponse>())
            } else {
                // Any status outside 200 to 299, such as 500, is stored here beside the parsed
                // error body.
                val code = response.status.value
                Err(ApiError(code, response.body<ApiError<Unit>>()))
            }
        }
}
