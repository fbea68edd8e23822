/*
 * Fetches friend lists over HTTP with the injected Ktor client: the full list, one page of it, or
 * one page of a named view. Each method builds a GET request, executes it and checks the status
 * code. On success it decodes the body as the success type and wraps it in Ok. Otherwise it
 * decodes ApiError<Unit> and wraps it in Err with the numeric status. Exceptions from sending or
 * decoding are not caught here.
 */
package app.remote.api

import app.remote.core.ApiError
import app.remote.friend.AllFriendListApiResponse
import app.remote.friend.FriendListApiResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result

class FriendApi(private val httpClient: HttpClient) {

    suspend fun getFriendList(): Result<AllFriendListApiResponse> {
        val builder = HttpRequestBuilder().apply { url("friend/list") }
        builder.method = HttpMethod.Get

        val response = HttpStatement(builder, httpClient).execute()

        // Any non-2xx status takes the error branch, so a 404 yields Err with status 404 and the
        // decoded error body, and the success type is never decoded.
        return if (!response.status.isSuccess()) {
            val errorBody = response.body<ApiError<Unit>>()
            Err(
                ApiError(
                    status = response.status.value, error = errorBody
                )
            )
        } else {
            val successBody = response.body<AllFriendListApiResponse>()
            Ok(successBody)
        }
    }

    suspend fun getPaginatedFriendList(page: Int): Result<FriendListApiResponse> {
        val builder = HttpRequestBuilder().apply {
            // The page number goes into the query, so page 2 requests
            // friend/paginated_list?page=2.
            url("friend/paginated_list?page=$page")
            method = HttpMethod.Get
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
            val successBody = response.body<FriendListApiResponse>()
            Ok(successBody)
        }
    }

    suspend fun getPaginatedFriendView(
        page: Int, view: String,
    ): Result<FriendListApiResponse> {

        val builder = HttpRequestBuilder().apply {
            // view becomes a path segment and page the query, so view "online" with page 3 gives
            // friend/paginated_view/online?page=3.
            url("friend/paginated_view/$view?page=$page")
            method = HttpMethod.Get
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
            val successBody = response.body<FriendListApiResponse>()
            Ok(successBody)
        }
    }
}
