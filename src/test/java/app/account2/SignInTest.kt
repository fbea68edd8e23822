package app.account2

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.continuations.UserDataRepository
import app.remote.api.LoginApi
import com.sun.net.httpserver.HttpServer
import dto.LoginDto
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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Ok
import result.Result

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
/** Sign-in against a local server: the reply is mapped, and what sign-in keeps of an account not yet active. */
class SignInTest {
    @Test
    fun anAccountNotYetActiveKeepsTheUsernameTypedAndItsSecret() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val bytes = """{"code":200,"success":true,"getstream_token":"chat-token","user":{"id":7,
                "email":"sam@example.org","username":"sam","name":"Sam","status":"pending"}}""".encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val client = HttpClient(OkHttp) {
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            defaultRequest {
                url("http://127.0.0.1:${server.address.port}/api/")
                headers[HttpHeaders.ContentType] = ContentType.Application.Json.toString()
            }
        }
        val users = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
        val emitted = mutableListOf<Result<LoginDto>>()
        try {
            SignInCoroutine(LoginRepository(LoginApi(client), UserStorageAdapter(users)), "sam@example.org", "pw")
                .invoke(FlowCollector { emitted += it })
        } finally {
            client.close()
            server.stop(0)
        }

        val dto = (emitted.single() as Ok<LoginDto>).value
        assertEquals("chat-token", dto.getstreamToken)
        assertEquals(7, dto.user!!.id)
        val storage = UserStorageAdapter(users)
        assertEquals("sam@example.org", storage.getString(USERNAME))
        assertEquals("pw", storage.readAvatarUrl())
        assertEquals("", users.getStreamToken() ?: "")
    }
}
