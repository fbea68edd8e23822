/*
 * Wraps the app's social HTTP calls in suspend functions that each build one Ktor request, send it
 * and map the reply into a Result. A success status yields Ok with the body decoded to the
 * method's response type; any other status yields Err with an ApiError that carries the numeric
 * code and the decoded error body. Feed, activity and comment reads go to full URLs under
 * configurations.getStreamBaseUrl with the stored stream token and api key. Friend, reaction,
 * post, comment and report calls use relative paths on the injected HttpClient. userStorage
 * supplies the user id, stream token and blocked-user list each time a request is built.
 */
package app.remote.api

import onboard.CreateCommentReplyRequest
import onboard.CreateCommentRequest
import onboard.CreatePostRequest
import app.config.Configurations
import app.remote.core.ApiError
import app.feed2.GetCommentsResponse
import app.feed2.GetFeedResponse
import app.feed2.GetSuggestionsResponse
import app.user.request.UserRequest
import friend.UserRequestBody
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.runBlocking
import dto.response.onboard.BaseResponse
import app.reaction.AddReactionResponse
import app.reaction.GetReactionsResponse
import app.report.request.CreateCommentResponse
import app.report.request.CreatePostResponse
import app.report.request.ReportCommentRequest
import app.report.request.ReportPostRequest
import result.Err
import result.Ok
import result.Result
import app.continuations.UserDataRepository

/**
 * Keeps no mutable state of its own and reads userStorage afresh on every call, so a changed token
 * or block list applies to the next request without rebuilding this object.
 */
class SocialApi(
    private val httpClient: HttpClient,
    val userStorage: UserDataRepository,
    private val configurations: Configurations
) {
    /**
     * Picks one of two feeds from feedType. Exactly "All" reads the global feed ranked by
     * popularity and paged by offset; any other value reads the current user's timeline paged by
     * id. For example, "All" with pageIndex 2 sends offset=2, ranking=activity_popularity and
     * visibility_to=Public, and ignores idLessThan. "Friends" with idLessThan "abc" sends
     * id_lt=abc and visibility_to=Friends, and ignores pageIndex.
     */
    suspend fun getFeed(
        feedType: String,
        pageIndex: Int?,
        idLessThan: String?,
    ): Result<GetFeedResponse> {
        val response = httpClient.get {
            // The comparison is case-sensitive, so "all" falls through to the timeline branch,
            // whose path embeds userStorage.getUserId() at request time.
            url("${configurations.getStreamBaseUrl}${
                if (feedType == "All")
                    "api/v1.0/enrich/feed/global/all"
                else
                    "api/v1.0/enrich/feed/timeline/${userStorage.getUserId()}"
            }")
            // The three auth headers are added together or not at all; with no stored token the
            // request carries only the query parameters.
            val token = userStorage.getStreamToken()
            if (token != null) {
                header("No-Authentication", "")
                header("Stream-Auth-Type", "jwt")
                headers.append(HttpHeaders.Authorization, token)
            }
            parameter(
                "api_key",
                configurations.getstreamApiKey
            )
            parameter("withOwnReactions", true)
            parameter("withReactionCounts", true)
            parameter("withRecentReactions", true)
            parameter("visibility_to", if (feedType == "All") "Public" else "Friends")
            // Page size is 50 when configurations.isDebug is true and 20 otherwise.
            parameter(
                "limit",
                if (configurations.isDebug) 50 else 20
            )

            if (feedType == "All") {
                parameter("withScoreVars", true)
                parameter("ranking", "activity_popularity")
                // A null pageIndex is sent as offset 0.
                parameter("offset", pageIndex ?: 0)
            } else if (idLessThan != null) {
                parameter("id_lt", idLessThan)
            }

            // Blocked user ids are joined with commas, so ids 3 and 7 become discard_actors=3,7.
            // With no blocked users the parameter is left out rather than sent empty.
            val discardActors = userStorage.getBlockedUsers()
            if (discardActors.isNotEmpty()) {
                parameter(
                    "discard_actors",
                    discardActors.joinToString(",") { it.toString() }
                )
            }
        }

        // On failure the error body is decoded as ApiError<Unit> and wrapped with the status code.
        // A body that can't be decoded that way throws out of this method instead of producing an
        // Err. Every method below ends with the same pattern.
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<GetFeedResponse>())
    }

    /**
     * Unlike the other calls that use the stream token, this one uses a relative path and sends no
     * api_key. Its host therefore comes from the HttpClient's own configuration, but it still
     * carries the token headers when a token is stored.
     */
    suspend fun getReactions(
        activityId: String
    ): Result<GetReactionsResponse> {
        val response =
            httpClient.get("v2/user_reactions") {
                val token = userStorage.getStreamToken()
                if (token != null) {
                    header("No-Authentication", "")
                    header("Stream-Auth-Type", "jwt")
                    headers.append(HttpHeaders.Authorization, token)
                }
                parameter("activity_id", activityId)
            }

        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<GetReactionsResponse>())
    }

    /**
     * Fetches all the given activities in one request with comma-joined ids: ["a","b"] becomes
     * ids=a,b, and an empty list sends ids with an empty value.
     */
    suspend fun getActivities(activityIds: List<String>): Result<GetFeedResponse> {
        val response =
            httpClient.get {
                url("${configurations.getStreamBaseUrl}api/v1.0/enrich/activities/")
                val token = userStorage.getStreamToken()
                if (token != null) {
                    header("No-Authentication", "")
                    header("Stream-Auth-Type", "jwt")
                    headers.append(HttpHeaders.Authorization, token)
                }
                parameter("api_key", configurations.getstreamApiKey)
                parameter("ids", activityIds.joinToString(","))
                parameter("withOwnReactions", true)
                parameter("withReactionCounts", true)
                parameter("withRecentReactions", true)
            }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<GetFeedResponse>())
    }

    /**
     * Reads the comments on one activity, always asking for five at a time; when given,
     * idGreaterThan is sent as the id_gt bound.
     */
    suspend fun getComments(
        activityId: String,
        idGreaterThan: String?
    ): Result<GetCommentsResponse> {
        val response =
            httpClient.get {
                url("${configurations.getStreamBaseUrl}api/v1.0/reaction/activity_id/$activityId/comment")
                val token = userStorage.getStreamToken()
                if (token != null) {
                    header("No-Authentication", "")
                    header("Stream-Auth-Type", "jwt")
                    headers.append(HttpHeaders.Authorization, token)
                }
                parameter("api_key", configurations.getstreamApiKey)
                parameter("limit", 5)
                // A null idGreaterThan is sent as an empty id_gt value rather than being left out.
                parameter("id_gt", idGreaterThan ?: "")
            }

        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<GetCommentsResponse>())
    }

    // Friend request APIs
    suspend fun sendFriendRequest(userId: Int): Result<Unit> {
        // Each friend call posts the same body, the target id wrapped in UserRequest inside
        // UserRequestBody, and only the path differs between them. On success the body is decoded
        // as Unit and returned as Ok.
        val response = httpClient.post("friend/request") {
            header(HttpHeaders.Accept, "application/json")
            setBody(UserRequestBody(UserRequest(userId)))
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<Unit>())
    }

    suspend fun cancelFriendRequest(userId: Int): Result<Unit> {
        // Same request shape as sendFriendRequest, posted to the cancel path.
        val response = httpClient.post("friend/cancel") {
            header(HttpHeaders.Accept, "application/json")
            setBody(UserRequestBody(UserRequest(userId)))
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<Unit>())
    }

    suspend fun unfriend(userId: Int): Result<Unit> {
        // Same request shape as sendFriendRequest, posted to the unfriend path.
        val response = httpClient.post("friend/unfriend") {
            header(HttpHeaders.Accept, "application/json")
            setBody(UserRequestBody(UserRequest(userId)))
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<Unit>())
    }

    suspend fun acceptFriendRequest(userId: Int): Result<Unit> {
        // Same request shape as sendFriendRequest, posted to the accept path.
        val response = httpClient.post("friend/accept") {
            header(HttpHeaders.Accept, "application/json")
            setBody(UserRequestBody(UserRequest(userId)))
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<Unit>())
    }

    suspend fun rejectFriendRequest(userId: Int): Result<Unit> {
        // Same request shape as sendFriendRequest, posted to the reject path.
        val response = httpClient.post("friend/reject") {
            header(HttpHeaders.Accept, "application/json")
            setBody(UserRequestBody(UserRequest(userId)))
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<Unit>())
    }

    suspend fun getContactSuggestions(): Result<GetSuggestionsResponse> {
        // Always sends limit=10; callers cannot change the count.
        val response = httpClient.get("contact_suggestion") {
            header(HttpHeaders.Accept, "application/json")
            parameter("limit", 10)
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<GetSuggestionsResponse>())
    }

    suspend fun addReaction(postId: String, actors: String, reaction: String): Result<AddReactionResponse> {
        // Sends the reaction as multipart form fields rather than a JSON body. actors is passed as
        // a single string exactly as given.
        val form = formData {
            append("post_id", postId)
            append("actors", actors)
            append("reaction", reaction)
        }
        val response = httpClient.submitFormWithBinaryData("v2/react", form) {
            header(HttpHeaders.Accept, "application/json")
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<AddReactionResponse>())
    }

    suspend fun removeReaction(postId: String): Result<Unit> {
        // The reacting user is taken from userStorage rather than from a parameter, and the target
        // is marked as a post with is_post_comment=false.
        val form = formData {
            append("post_id", postId)
            append("actor", runBlocking { userStorage.getUserId() })
            append("is_post_comment", false)
        }
        val response = httpClient.submitFormWithBinaryData("v2/remove_reaction", form) {
            // submitFormWithBinaryData otherwise sends POST, so the method is overridden here to
            // send the form as PATCH.
            method = HttpMethod.Patch
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<Unit>())
    }

    suspend fun createPost(request: CreatePostRequest): Result<CreatePostResponse> {
        // Flattens the request into multipart parts. Attachments are comma-joined, so ["x","y"]
        // becomes x,y, and a null list becomes an empty string.
        val form = formData {
            append("post_id", request.postId)
            append("post_text", request.postText)
            append("actor", request.actor)
            append("post_attachments", request.postAttachments?.joinToString(",") ?: "")
            append("post_privacy", request.postPrivacy)
            append("visibility_to", request.visibilityTo)
            append("country_id", request.countryId.toString())
            // The request's images, each with its alt text and orientation, under the gallery upload's names
            request.images.forEachIndexed { index, bytes ->
                append("image", bytes, Headers.build { append(HttpHeaders.ContentDisposition, "filename=\"post_image_$index.jpg\"") })
                // Alt text and orientation are matched to images by index, with an empty string
                // when a list is shorter. With two images and one alt text, the second image gets
                // alternative_text "". The three parts repeat once per image, so they are paired
                // only by their order in the form.
                append("alternative_text", request.altText.getOrElse(index) { "" })
                append("image_orientation", request.imageOrientations.getOrElse(index) { "" })
            }
        }
        val response = httpClient.submitFormWithBinaryData("v2/create_post", form)
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<CreatePostResponse>())
    }

    /**
     * Returns the decoded BaseResponse on success, unlike removeReaction and removeComment, which
     * return Unit. The form carries only the post id, with no actor.
     */
    suspend fun removePost(postId: String): Result<BaseResponse>  {
        val form = formData {
            append("post_id", postId)
        }
        val response = httpClient.submitFormWithBinaryData("v2/remove_post", form) {
            method = HttpMethod.Patch
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<BaseResponse>())
    }

    /**
     * Sends visibility_to but not is_post_comment, whereas createCommentReply sends
     * is_post_comment but not visibility_to. Both send post_id and decode a CreateCommentResponse.
     */
    suspend fun createComment(request: CreateCommentRequest): Result<CreateCommentResponse> {
        val form = formData {
            append("post_id", request.postId)
            append("comment", request.comment)
            append("actor", request.actor)
            append("country_id", request.countryId.toString())
            append("visibility_to", request.visibilityTo)
        }
        val response = httpClient.submitFormWithBinaryData("v2/create_comment", form)
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<CreateCommentResponse>())
    }

    /**
     * As in removeReaction, the actor comes from userStorage at call time and the form is sent as
     * PATCH.
     */
    suspend fun removeComment(commentId: String): Result<Unit> {
        val form = formData {
            append("comment_id", commentId)
            append("actor", runBlocking { userStorage.getUserId() })
        }
        val response = httpClient.submitFormWithBinaryData("v2/remove_comment", form) {
            method = HttpMethod.Patch
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<Unit>())
    }

    /**
     * The reply is keyed by post_id like a top-level comment; request.isPostComment travels as its
     * own form field.
     */
    suspend fun createCommentReply(request: CreateCommentReplyRequest): Result<CreateCommentResponse> {
        val form = formData {
            append("post_id", request.postId)
            append("comment", request.comment)
            append("actor", request.actor)
            append("country_id", request.countryId.toString())
            append("is_post_comment", request.isPostComment)
        }
        val response = httpClient.submitFormWithBinaryData("v2/create_comment_reply", form)
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<CreateCommentResponse>())
    }

    /**
     * Same form as removeComment but a different path, and the success body is decoded as
     * BaseResponse.
     */
    suspend fun removeCommentReply(commentId: String): Result<BaseResponse> {
        val form = formData {
            append("comment_id", commentId)
            append("actor", runBlocking { userStorage.getUserId() })
        }
        val response = httpClient.submitFormWithBinaryData("v2/remove_comment_reply", form) {
            method = HttpMethod.Patch
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<BaseResponse>())
    }

    /**
     * Unlike the form-based calls, reports send the request object itself as the body with an
     * Accept header for JSON. setBody hands the object to whatever serializer the client has
     * installed.
     */
    suspend fun reportPost(request: ReportPostRequest): Result<Unit> {
        val response = httpClient.post("report_post") {
            header(HttpHeaders.Accept, "application/json")
            setBody(request)
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<Unit>())
    }

    suspend fun reportComment(request: ReportCommentRequest): Result<Unit> {
        // Same shape as reportPost, carrying a comment report body and posted to the
        // report_comment path.
        val response = httpClient.post("report_comment") {
            header(HttpHeaders.Accept, "application/json")
            setBody(request)
        }
        if (!response.status.isSuccess()) {
            val code = response.status.value
            return Err(ApiError(code, response.body<ApiError<Unit>>()))
        }
        return Ok(response.body<Unit>())
    }
}
