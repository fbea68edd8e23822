/*
 * Issues search and feed requests. search and searchUsers call relative endpoints on the shared
 * client, while getTopicFeed targets an absolute URL built from Configurations and reads the token
 * and blocked-user list from UserDataRepository. Each method builds one HttpRequestBuilder and
 * executes it as an HttpStatement. A 2xx status maps to Ok with the decoded body, and anything
 * else maps to Err carrying the status code and a decoded ApiError.
 */
package app.remote.api

import app.config.Configurations
import app.remote.core.ApiError
import app.feed2.GetFeedResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import result.Err
import result.Ok
import result.Result
import dto.search.SearchResponse
import dto.search.SearchUserResponse
import app.continuations.UserDataRepository

class SearchApi(
    private val httpClient: HttpClient,
    private val configurations: Configurations,
    val userStorage: UserDataRepository
) {
    suspend fun search(query: String): Result<SearchResponse> {
        val builder = HttpRequestBuilder()
        builder.url("v2/search")
        // The query goes in as the q parameter and is URL-encoded by the builder. The three
        // reaction flags are always sent as true, here and in getTopicFeed.
        builder.parameter(key = "q", value = query)
        builder.parameter(key = "withOwnReactions", value = true)
        builder.parameter(key = "withReactionCounts", value = true)
        builder.parameter(key = "withRecentReactions", value = true)

        builder.method = HttpMethod.Get

        val httpCall = HttpStatement(builder, httpClient)

        val httpResponse = httpCall.execute()

        return if (httpResponse.status.isSuccess()) {
            Ok(value = httpResponse.body<SearchResponse>())
        } else {
            Err(error = ApiError(httpResponse.status.value, httpResponse.body<ApiError<Unit>>()))
        }
    }

    suspend fun getTopicFeed(topic: String, lastId: String?): Result<GetFeedResponse> {
        val builder = HttpRequestBuilder()
        // Hash signs and spaces are stripped from the topic before it is appended, so "#Hello
        // World" becomes "HelloWorld".
        builder.url(
            configurations.getStreamBaseUrl + "api/v1.0/enrich/feed/topic/" +
                topic.replace("#", "").replace(" ", "")
        )
        val accessToken = userStorage.getToken()

        // The three headers are added only when a token exists, and the token becomes the
        // Authorization value exactly as stored, with no scheme prefix added here. With a null
        // token the request goes out without any of them.
        accessToken?.let {
            builder.header(key = "No-Authentication", value = "")
            builder.header(key = "Stream-Auth-Type", value = "jwt")
            builder.headers.append(HttpHeaders.Authorization, it)
        }

        builder.parameter("api_key", configurations.getstreamApiKey)
        builder.parameter(key = "withOwnReactions", value = true)
        builder.parameter(key = "withReactionCounts", value = true)
        builder.parameter(key = "withRecentReactions", value = true)

        // On the first page (lastId null), neither id_lt nor limit is sent. Later pages pass
        // lastId as id_lt together with a limit of 20.
        if (lastId != null) {
            builder.parameter("id_lt", lastId)
            builder.parameter("limit", 20)
        }

        val blockedUsers = userStorage.getBlockedUsers()

        // Each blocked id is prefixed and the results are joined, so ["a","b"] becomes
        // discard_actors=actor::a,actor::b. An empty list omits the parameter entirely.
        if (blockedUsers.isNotEmpty()) {
            builder.parameter("discard_actors", blockedUsers.joinToString(",") { "actor::$it" })
        }

        builder.method = HttpMethod.Get

        val httpCall = HttpStatement(builder, httpClient)

        val httpResponse = httpCall.execute()

        return if (httpResponse.status.isSuccess()) {
            Ok(value = httpResponse.body<GetFeedResponse>())
        } else {
            Err(error = ApiError(httpResponse.status.value, httpResponse.body<ApiError<Unit>>()))
        }
    }

    suspend fun searchUsers(searchUsername: String): Result<SearchUserResponse> {
        val builder = HttpRequestBuilder()
        // Unlike search, the term is part of the path rather than a query parameter, and no
        // reaction flags are sent.
        builder.url("search_username/$searchUsername")
        builder.method = HttpMethod.Get

        val httpCall = HttpStatement(builder, httpClient)
        val httpResponse = httpCall.execute()
        return if (httpResponse.status.isSuccess()) {
            Ok(value = httpResponse.body<SearchUserResponse>())
        } else {
            Err(error = ApiError(httpResponse.status.value, httpResponse.body<ApiError<Unit>>()))
        }
    }
}
