/*
 * Fetches a user profile and a user's activity feed over HTTP and returns each as a Result.
 * viewProfile calls a relative path on the injected client. getFeed builds an absolute address
 * from Configurations, reads the stream token from UserDataRepository first, and adds feed options
 * and pagination as query parameters. Both methods execute the request, then choose the decode
 * type by status: 2xx decodes the expected response into Ok, and any other status decodes
 * ApiError<Unit> and wraps it with the status code in Err.
 */
package app.remote.api

import app.config.Configurations
import app.continuations.UserDataRepository
import app.feed2.GetFeedResponse
import app.profile2.ProfileResponse
import app.remote.core.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import result.Err
import result.Ok
import result.Result

@OptIn(ExperimentalStdlibApi::class)
class ProfileFeedApi(
    private val httpClient: HttpClient,
    private val configurations: Configurations,
    private val userStorage: UserDataRepository
) {

    suspend fun viewProfile(
        userId: String?
    ): Result<ProfileResponse> {

        val requestBuilder = HttpRequestBuilder().apply {
            // The user id becomes the final path segment; for example, an id of abc gives
            // view_profile/abc.
            url("view_profile/" + userId)
            method = HttpMethod.Get
        }
        val call = HttpStatement(requestBuilder, httpClient)
        val response = call.execute()

        return if (response.status.isSuccess()) {
            // Parse success response (2xx)
            val adapter = response.call
            val kType = typeOf<ProfileResponse>()
            val type = kType.javaType
            val typeInfo = TypeInfo(ProfileResponse::class, type, kType)
            val responseBody = adapter.bodyNullable(typeInfo) as ProfileResponse

            Ok(responseBody)
        } else {
            // Parse ApiError response (400, 401, 500, etc.)
            val adapter = response.call
            val kType = typeOf<ApiError<Unit>>()
            val type = kType.javaType
            val typeInfo = TypeInfo(ApiError::class, type, kType)
            val apiError = adapter.bodyNullable(typeInfo) as ApiError<Unit>
            Err(
                ApiError(
                    response.status.value,
                    apiError
                )
            )
        }

    }


    suspend fun getFeed(
        authorId: Int,
        lastPaginationKey: String?
    ): Result<GetFeedResponse> {

        // The stream token is read before the request is built
        val streamToken = userStorage.getStreamToken()
        val requestBuilder = HttpRequestBuilder().apply {
            // The path is appended directly to getStreamBaseUrl, so that value must end with a
            // slash; with authorId 42 the address ends in api/v1.0/enrich/feed/user/42.
            url(configurations.getStreamBaseUrl + "api/v1.0/enrich/feed/user/" + authorId.toString())
            // With no stored token, none of these three headers is added, and the request still
            // carries the api_key and feed parameters.
            if (streamToken != null) {
                header("No-Authentication","")
                header("Stream-Auth-Type","jwt")
                // set replaces any Authorization value already in the builder, and the token is
                // sent exactly as stored, with no scheme prefix added here.
                headers.set(HttpHeaders.Authorization, streamToken)
            }
            parameter("api_key", configurations.getstreamApiKey)
            parameter("withOwnReactions", true)
            parameter("withReactionCounts", true)
            parameter("withRecentReactions", true)

            // Page size is 50 items when configurations.isDebug is true and 20 otherwise.
            val limit = if (configurations.isDebug) 50 else 20
            parameter("limit", limit)
            // A non-null key is sent as id_lt, while a null key leaves the parameter off entirely.
            if (lastPaginationKey != null) {
                parameter("id_lt", lastPaginationKey)
            }
            method = HttpMethod.Get
        }
        val call = HttpStatement(requestBuilder, httpClient)
        // Transport failures are not caught here and propagate to the caller.
        val response = call.execute()

        return if (response.status.isSuccess()) {
            // Parse success response (2xx)
            val adapter = response.call
            val kType = typeOf<GetFeedResponse>()
            val type = kType.javaType
            val typeInfo = TypeInfo(GetFeedResponse::class, type, kType)
            val responseBody = adapter.bodyNullable(typeInfo) as GetFeedResponse

            Ok(responseBody)
        } else {
            // Parse ApiError response (400, 401, 500, etc.)
            val adapter = response.call
            val kType = typeOf<ApiError<Unit>>()
            val type = kType.javaType
            val typeInfo = TypeInfo(ApiError::class, type, kType)
            val apiError = adapter.bodyNullable(typeInfo) as ApiError<Unit>
            // The resulting Err pairs the HTTP status code, for example 401, with the decoded
            // error body.
            Err(
                ApiError(
                    response.status.value,
                    apiError
                )
            )
        }
    }
}
