/*
 * Sends a DELETE to the relative path delete_my_account through the injected HttpClient and turns
 * the reply into a Result. A 2xx body is decoded as BaseResponse and wrapped in Ok. Any other
 * status is decoded as ApiError<Unit> and wrapped in Err together with the numeric status code.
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

/**
 * The opt-in is required because KType.javaType, used to build the TypeInfo for body decoding, is
 * marked experimental.
 */
@OptIn(ExperimentalStdlibApi::class)
class AccountApi(
    private val httpClient: HttpClient
) {

    suspend fun deleteAccount(): Result<BaseResponse> {
        val requestBuilder = HttpRequestBuilder().apply {
            url("delete_my_account")
            method = HttpMethod.Delete // HTTP method
        }

        val call = HttpStatement(requestBuilder, httpClient)
        // Network or transport exceptions thrown by execute are not caught here and reach the
        // caller directly.
        val response = call.execute()

        return if (response.status.isSuccess()) {
            // Parse success response (2xx)
            val adapter = response.call
            val kType = typeOf<BaseResponse>()
            val type = kType.javaType
            val typeInfo = TypeInfo(BaseResponse::class, type, kType)
            val responseBody = adapter.bodyNullable(typeInfo) as BaseResponse

            Ok(responseBody)
        } else {
            // Parse ApiError response (400, 401, 500, etc.)
            val adapter = response.call
            val kType = typeOf<ApiError<Unit>>()
            val type = kType.javaType
            val typeInfo = TypeInfo(ApiError::class, type, kType)
            val apiError = adapter.bodyNullable(typeInfo) as ApiError<Unit>
            Err(ApiError(
                response.status.value,
                apiError
            ))
        }
    }
}
