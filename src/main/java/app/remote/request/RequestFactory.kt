/*
 * Wraps HttpRequestBuilder in a small builder whose block sets the method and the body; create
 * returns the raw builder.
 */
package app.remote.request

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

/**
 * Builds the request for one endpoint: [create]'s label is the endpoint's path, relative to the
 * client's base address; the block sets the method and the body.
 */
object RequestFactory {
    /**
     * With the default empty block, the method stays Ktor's default GET and no body is set.
     */
    fun create(label: String, block: Request.() -> Unit = {}): HttpRequestBuilder =
        Request(label).apply(block).builder

    class Request(label: String) {
        val builder: HttpRequestBuilder = HttpRequestBuilder().apply { url(label) }

        var method: HttpMethod
            get() = builder.method
            set(value) {
                builder.method = value
            }

        /**
         * Inline and reified, so setBody records T's type for the client's serializer.
         */
        inline fun <reified T> body(content: T) {
            builder.setBody(content)
        }
    }
}
