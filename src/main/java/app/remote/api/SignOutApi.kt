/*
 * Signs the user out with a DELETE to users/sign_out that carries no body, returning Ok with the
 * decoded BaseResponse on a 2xx status.
 */
package app.remote.api

import app.remote.core.ApiError
import dto.response.onboard.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import result.Err
import result.Ok
import result.Result

@OptIn(ExperimentalStdlibApi::class)
class SignOutApi(val httpClient: HttpClient) {
    suspend fun signOut(): Result<BaseResponse> {
        val request = HttpRequestBuilder().apply { url("users/sign_out") }
        request.method = HttpMethod.Delete
        val call = HttpStatement(request, httpClient)
        // execute buffers the response, so either branch below can still decode its body.
        val result = call.execute()
        // Any status outside 200..299, say 401, becomes Err(ApiError(401, decoded error)); the
        // non-null cast throws if the error body decodes to null.
        if (!result.status.isSuccess()) {
            val status = result.status.value
            val errorType = typeOf<ApiError<Unit>>()
            val error = result.call.bodyNullable(
                TypeInfo(ApiError::class, errorType.javaType, errorType)
            ) as ApiError<Unit>
            return Err(ApiError(status, error))
        }
        val responseType = typeOf<BaseResponse>()
        val response = result.call.bodyNullable(
            TypeInfo(BaseResponse::class, responseType.javaType, responseType)
        ) as BaseResponse
        return Ok(response)
    }
}
