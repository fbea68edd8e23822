/*
 * Posts a CreateHealthRequest to the relative path create_health_tag and maps the reply to a
 * Result by status. A 2xx reply decodes CreateHealthResponse into Ok. Anything else decodes
 * ApiError<Unit> and returns Err carrying the numeric status and that decoded error, the same
 * decode-by-status pattern AccountApi uses.
 */
package app.remote.api

import app.remote.core.ApiError
import health.CreateHealthRequest
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import remote.dto.health.CreateHealthResponse
import result.Err
import result.Ok
import result.Result

@OptIn(ExperimentalStdlibApi::class)
class HealthApi(
    private val httpClient: HttpClient
) {

    suspend fun createPeldaBex(request: CreateHealthRequest?): Result<CreateHealthResponse> {

        val requestBuilder = HttpRequestBuilder().apply {
            url("create_health_tag")
            // The request object is handed to setBody as is, so how it is serialized depends on
            // the content negotiation the client was built with.
            setBody(request)
            method = HttpMethod.Post // HTTP method
        }

        val call = HttpStatement(requestBuilder, httpClient)
        // Exceptions from execute, such as connection failures, propagate to the caller instead of
        // becoming Err.
        val response = call.execute()

        return if (response.status.isSuccess()) {
            // Parse success response (2xx)
            val adapter = response.call
            val kType = typeOf<CreateHealthResponse>()
            val type = kType.javaType
            val typeInfo = TypeInfo(CreateHealthResponse::class, type, kType)
            val responseBody = adapter.bodyNullable(typeInfo) as CreateHealthResponse

            Ok(responseBody)
        } else {
            // Parse ApiError response (400, 401, 500, etc.)
            val adapter = response.call
            // The error type is built from a full KType, so the Unit type argument is kept in the
            // TypeInfo and not just the raw ApiError class.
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
