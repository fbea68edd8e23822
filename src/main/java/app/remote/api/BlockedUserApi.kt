/*
 * Wraps three blocked-user endpoints on the injected HttpClient. Each method builds an
 * HttpRequestBuilder, executes it as an HttpStatement and maps the status into Ok or Err. Blocking
 * and unblocking post an ActionRequest body, while listing sends none, and all three decode a
 * BlockedUserListApiResponse on success. The methods share no state beyond the client, so they can
 * be called in any order.
 */
package app.remote.api

import app.blockeduser.BlockedUserListApiResponse
import app.remote.core.ApiError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import request.ActionRequest
import result.Err
import result.Ok
import result.Result

class BlockedUserApi(private val httpClient: HttpClient) {
    /**
     * Blocks a user.
     */
    suspend fun blockUser(actionRequest: ActionRequest): Result<BlockedUserListApiResponse> {
        // The path is a relative string, unlike SearchApi.getTopicFeed, which builds an absolute
        // URL from configuration.
        val builder = HttpRequestBuilder()
        builder.url("v2/block_user")
        builder.setBody(actionRequest)

        builder.method = HttpMethod.Post

        val httpCall = HttpStatement(builder, httpClient)
        val httpResponse = httpCall.execute()
        // Any 2xx status counts as success. Otherwise the numeric status code is kept alongside
        // the error body decoded as ApiError<Unit>. A body that fails to decode throws instead of
        // becoming an Err.
        return if (httpResponse.status.isSuccess()) {
            Ok(value = httpResponse.body<BlockedUserListApiResponse>())
        } else {
            Err(error = ApiError(httpResponse.status.value, httpResponse.body<ApiError<Unit>>()))
        }
    }

    /**
     * Gets the list of blocked users.
     */
    suspend fun getBlockedUsers(): Result<BlockedUserListApiResponse> {
        val builder = HttpRequestBuilder()
        builder.url("blocked_users")

        builder.method = HttpMethod.Get

        val httpCall = HttpStatement(builder, httpClient)
        val httpResponse = httpCall.execute()
        return if (httpResponse.status.isSuccess()) {
            Ok(value = httpResponse.body<BlockedUserListApiResponse>())
        } else {
            Err(error = ApiError(httpResponse.status.value, httpResponse.body<ApiError<Unit>>()))
        }
    }

    /**
     * Unblocks the blocked user
     */
    suspend fun unblockUser(actionRequest: ActionRequest): Result<BlockedUserListApiResponse> {
        val builder = HttpRequestBuilder()
        // This has the same shape as blockUser, so the reply is again the whole list response
        // rather than a single user.
        builder.url("v2/unblock_user")
        builder.setBody(actionRequest)

        builder.method = HttpMethod.Post

        val httpCall = HttpStatement(builder, httpClient)
        val httpResponse = httpCall.execute()
        return if (httpResponse.status.isSuccess()) {
            Ok(value = httpResponse.body<BlockedUserListApiResponse>())
        } else {
            Err(error = ApiError(httpResponse.status.value, httpResponse.body<ApiError<Unit>>()))
        }
    }
}
