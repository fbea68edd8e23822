/*
 * Checks the API classes' wire format and result mapping against a JDK HttpServer on a loopback
 * port the system chooses. Its one handler records each request's method, path, Content-Type and
 * body in seen, then answers with whatever status and reply the test set before calling. The Ktor
 * client copies the app's defaults, a base address under /api/ and a JSON Content-Type, so tests
 * assert the exact paths and bodies sent, and that success comes back as Ok holding the parsed
 * response while failure becomes Err holding an ApiError or a ServerError.
 */
package app.remote.api

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.ResetPasswordRepository
import app.config.Configurations
import app.continuations.UserDataRepository
import app.account2.ResetPasswordUseCase
import app.auth3.AuthToken
import app.errors.ServerError
import app.errors.ServerErrorCode
import app.remote.core.ApiError
import app.report.request.ReportCommentFeedRequest
import app.report.request.ReportCommentRequest
import app.remote.dto.response.refreshtoken.RefreshTokenResponses
import app.remote.login.LoginRequest
import app.remote.login.UserLogin
import android.app.Application
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.dto.login.LoginResponse
import dto.response.onboard.BaseResponse
import result.Err
import result.Ok

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
/** The API classes against a local server: what they send, and how they read success and failure. */
class ApiCallsTest {
    /**
     * One recorded request; the body is decoded as UTF-8 text.
     */
    private class Seen(val method: String, val path: String, val contentType: String?, val body: String)

    private lateinit var server: HttpServer
    private lateinit var client: HttpClient
    private val seen = mutableListOf<Seen>()
    /**
     * Defaults of 200 and an empty JSON object; a fresh instance per test resets them.
     */
    private var status = 200
    private var reply = "{}"

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, read back through server.address, and backlog 0
        // takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The root context matches every path, so every request is recorded whatever its address.
        server.createContext("/") { exchange ->
            seen += Seen(
                exchange.requestMethod,
                exchange.requestURI.path,
                exchange.requestHeaders.getFirst("Content-Type"),
                exchange.requestBody.readBytes().decodeToString(),
            )
            val bytes = reply.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Sends a fixed length equal to the reply's bytes: "{}" gives 2.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        client = HttpClient(OkHttp) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            // as the app's client: the base address, and JSON unless a body says otherwise
            defaultRequest {
                // The trailing slash keeps the API classes' relative paths under /api/, as in
                // "/api/users/sign_in".
                url("http://127.0.0.1:${server.address.port}/api/")
                // The multipart test shows a request body with its own type replaces this header.
                headers[HttpHeaders.ContentType] = ContentType.Application.Json.toString()
            }
        }
    }

    @After
    fun stop() {
        client.close()
        server.stop(0)
    }

    @Test
    fun signInPostsTheCredentialsAsJsonAndReadsTheUser() = runBlocking {
        reply = """{"code":200,"success":true,"getstream_token":"chat-token",
            "user":{"id":7,"email":"sam@example.org","username":"sam"}}"""

        val result = LoginApi(client).signIn(LoginRequest(UserLogin("sam@example.org", "correct-horse")))

        val request = seen.single()
        assertEquals("POST", request.method)
        assertEquals("/api/users/sign_in", request.path)
        assertTrue(request.contentType!!.startsWith("application/json"))
        // Compared as exact text, so field names, nesting and order all count.
        assertEquals("""{"user":{"email":"sam@example.org","password":"correct-horse"}}""", request.body)
        val response = (result as Ok<*>).value as LoginResponse
        assertEquals("chat-token", response.getstream_token)
        assertEquals(7, response.user!!.id)
        assertEquals("sam", response.user!!.username)
    }

    @Test
    fun aFailedCallCarriesItsStatusAndTheServersError() = runBlocking {
        status = 401
        reply = """{"message":"Invalid email or password"}"""

        val result = LoginApi(client).signIn(LoginRequest(UserLogin("sam@example.org", "wrong")))

        val error = (result as Err<*>).error as ApiError<*>
        assertEquals(401, error.statusCode)
        // The error keeps the HTTP status, and its cause carries the reply's "message".
        assertEquals("Invalid email or password", error.cause!!.message)
    }

    @Test
    fun aNullBodyStillPostsWithAnEmptyBody() = runBlocking {
        reply = """{"push_notification":true}"""

        val result = NotificationSettingsApi(client).updateNotificationSettings(null)

        val request = seen.single()
        assertEquals("POST", request.method)
        assertEquals("/api/notification_settings/update", request.path)
        // A null body is still a POST, sent with an empty body.
        assertEquals("", request.body)
        assertTrue(result is Ok<*>)
    }

    @Test
    fun aReportGoesOutAsMultipartForm() = runBlocking {
        reply = """{"code":200,"success":true}"""

        val result = ReportUserApi(client).reportUser("Spam", 42)

        val request = seen.single()
        assertEquals("/api/v2/report_user", request.path)
        assertTrue(request.contentType!!.startsWith("multipart/form-data"))
        // Takes each part's name from its name="…" header line, skips the remaining header lines
        // up to the blank line, then takes the next line as the value: the part named reason
        // yields "reason" to "Spam".
        val parts = Regex("name=\"(\\w+)\"\\r\\n(?:.+\\r\\n)*\\r\\n(.*)\\r\\n").findAll(request.body)
            .associate { it.groupValues[1] to it.groupValues[2] }
        // The user id travels as the text "42".
        assertEquals(mapOf("user_to_report" to "42", "reason" to "Spam"), parts)
        assertTrue(result is Ok<*>)
    }

    @Test
    fun signOutDeletesTheSession() = runBlocking {
        reply = """{"code":200,"success":true,"message":"Signed out"}"""

        val result = SignOutApi(client).signOut()

        val request = seen.single()
        assertEquals("DELETE", request.method)
        assertEquals("/api/users/sign_out", request.path)
        // The reply's message is read into a BaseResponse.
        assertEquals("Signed out", ((result as Ok<*>).value as BaseResponse).message)
    }

    @Test
    fun aRefreshPostsAndHandsOnTheNewToken() = runBlocking {
        reply = """{"token":"fresh.jwt.token"}"""

        val result = RefreshTokenApi(client).refreshToken()

        val request = seen.single()
        assertEquals("POST", request.method)
        assertEquals("/api/refresh_token", request.path)
        val response = (result as Ok<*>).value as RefreshTokenResponses
        // The token string is wrapped as an AuthToken.
        assertEquals(AuthToken("fresh.jwt.token"), response.toAuthToken())
    }

    @Test
    fun aRefusedRefreshIsAnErrWithTheStatus() = runBlocking {
        status = 401
        reply = """{"message":"Token expired"}"""

        val result = RefreshTokenApi(client).refreshToken()

        val error = (result as Err<*>).error as ApiError<*>
        // The error's code also holds the HTTP status.
        assertEquals(401, error.code)
        assertEquals("Token expired", error.cause!!.message)
    }

    @Test
    fun aRefusedResetCodeRequestReachesTheScreenAsTheServersError() = runBlocking {
        status = 422
        reply = """{"message":"No account with that email"}"""
        val emitted = mutableListOf<Any?>()

        ResetPasswordUseCase(ResetPasswordRepository(AccountService(client)), "sam@example.org")
            .invoke(FlowCollector { emitted += it })

        val request = seen.single()
        assertEquals("POST", request.method)
        assertEquals("/api/users/password", request.path)
        assertEquals("""{"user":{"email":"sam@example.org"}}""", request.body)
        // The use case emits one Err whose ServerError maps status 422 to InvalidEntity and keeps
        // the server's message.
        val error = (emitted.single() as Err<*>).error as ServerError
        assertEquals(ServerErrorCode.InvalidEntity, error.code)
        assertEquals("No account with that email", error.message)
    }

    private fun socialApi(): SocialApi {
        // Each call builds its own DataStore over a new temp file.
        val store = PreferenceDataStoreFactory.create { File.createTempFile("user", ".preferences_pb") }
        val configurations = Configurations("http://127.0.0.1/api/", "key", "http://127.0.0.1/", "", "1", "app", true)
        return SocialApi(client, UserDataRepository(store), configurations)
    }

    @Test
    fun friendRequestsAndCommentReportsPostTheirJsonBodies() = runBlocking {
        reply = """{"code":200,"success":true}"""

        val friend = socialApi().sendFriendRequest(42)
        val report = socialApi().reportComment(ReportCommentRequest(ReportCommentFeedRequest("c1", null, "spam")))

        // Both calls reach the server, in call order.
        assertEquals(listOf("/api/friend/request", "/api/report_comment"), seen.map { it.path })
        // The user id is sent as a JSON number.
        assertEquals("""{"user":{"user_id":42}}""", seen[0].body)
        // The null middle argument leaves no field in the body.
        assertEquals("""{"comment":{"activity_id":"c1","reason":"spam"}}""", seen[1].body)
        assertTrue(friend is Ok<*> && report is Ok<*>)
    }
}
