/*
 * Wraps one Ktor call so that callers get a Response with a Status and a typed body read.
 */
package app.remote.http

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

/** One call of [client] with [request]; [execute] sends it and reads the whole reply. */
class HttpCall(private val request: HttpRequestBuilder, private val client: HttpClient) {
    /**
     * Each call builds a new HttpStatement from the same request, so calling execute twice sends
     * the request twice.
     */
    suspend fun execute(): Response = Response(HttpStatement(request, client).execute())

    class Response(val response: HttpResponse) {
        val status: Status get() = Status(response.status)

        suspend inline fun <reified T> receive(): T = response.body()
    }

    /** The reply's status: its number, and whether it is a 2xx one. */
    class Status(val code: HttpStatusCode) {
        val value: Int get() = code.value

        /**
         * True for 200 through 299: a 204 counts as success, a 304 does not.
         */
        fun isSuccess(): Boolean = code.isSuccess()
    }
}
