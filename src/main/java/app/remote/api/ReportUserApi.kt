/*
 * Reports another user by posting a multipart form to v2/report_user. The reply maps to Ok with a
 * BaseResponse, or to Err with the status and decoded ApiError body. Each call builds one request
 * and executes it once, and any exception from sending or decoding propagates to the caller.
 */
package app.remote.api

import app.remote.core.ApiError
import dto.response.onboard.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result

class ReportUserApi(private val httpClient: HttpClient) {

    /**
     * Sends the report as multipart form data: the reported user's id and the reason.
     */
    suspend fun reportUser(reason: String, targetId: Int): Result<BaseResponse> {

        val builder = HttpRequestBuilder().apply {
            url("v2/report_user")
        }.apply {
            setBody(
                MultiPartFormDataContent(
                    formData {
                        // targetId is appended as a number and sent as its decimal text, so 42
                        // becomes the field value 42.
                        append("user_to_report", targetId)
                        append("reason", reason.toString())
                    }
                )
            )
            method = HttpMethod.Post
        }

        val response = HttpStatement(builder, httpClient).execute()

        return if (!response.status.isSuccess()) {
            val errorBody = response.body<ApiError<Unit>>()
            Err(
                ApiError(
                    status = response.status.value, error = errorBody
                )
            )
        } else {
            val successBody = response.body<BaseResponse>()
            Ok(successBody)
        }
    }
}
