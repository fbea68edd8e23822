/*
 * Configures a Ktor client on the OkHttp engine and is passed to HttpClient as its config block,
 * so invoke runs once while the client is built. It sets connection retry, header logging, a base
 * URL, a JSON content type, an Authorization header from user storage, a 20-second request
 * timeout, JSON decoding and a response validator that stores the sign-in token. The
 * defaultRequest block is applied to each request, so the token is read again for every call.
 */
package app.chat.wiring

import app.config.Configurations
import app.continuations.UserDataRepository
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.ANDROID
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

class HttpClientSetup(
    private val configurations: Configurations,
    private val userStorage: UserDataRepository
) : (HttpClientConfig<OkHttpConfig>) -> Unit {

    override fun invoke(basicConfig: HttpClientConfig<OkHttpConfig>) {
        basicConfig.apply {
            engine {
                config {
                    // Lets OkHttp retry a request when the connection fails, before the error
                    // reaches Ktor.
                    retryOnConnectionFailure(true)
                }
            }
            install(Logging) {
                level = LogLevel.HEADERS
                logger = Logger.ANDROID
                // Only request lines and headers are logged, never bodies, and the Authorization
                // header is masked.
                sanitizeHeader { header -> header == HttpHeaders.Authorization }
            }
            defaultRequest {
                url {
                    // Request URLs are resolved against configurations.baseUrl, so a relative path
                    // gets this base.
                    takeFrom(configurations.baseUrl)
                }
                headers {
                    this[HttpHeaders.ContentType] = ContentType.Application.Json.toString()
                    // If the header set already holds a No-Authentication entry, the lambda
                    // returns early and no Authorization header is added. The content type set
                    // above still applies.
                    if(this.contains("No-Authentication")) return@headers
                    // runBlocking blocks the calling thread while the token is read, because this
                    // headers block is not a suspend function.
                    val token = runBlocking { userStorage.getToken() }
                    append(HttpHeaders.Authorization, token.toString())
                }
            }
            install(HttpTimeout) {
                // 20000 ms, so a whole request must finish within 20 seconds or fail with a
                // timeout.
                requestTimeoutMillis = 20000
            }
            install(ContentNegotiation) {
                json(Json {
                    // Unknown fields are ignored. With explicitNulls off, null properties are left
                    // out when encoding, and missing fields decode as null where the type allows
                    // it. Non-lenient parsing rejects malformed JSON such as unquoted keys.
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    isLenient = false
                })
            }
            HttpResponseValidator {
                // Every response passes through signInAuthCoroutine, which may store a new token.
                validateResponse { response ->
                    signInAuthCoroutine(userStorage, response)
                }
            }
        }
    }
}
