// Stand-in for Coil's OkHttp adapters, under the names app/network uses: a Coil request as an
// OkHttp request, and an OkHttp response as a Coil response.
package adapter

import app.shared.util.NetworkResponse
import coil.network.NetworkRequest
import okhttp3.Request
import okhttp3.Response

fun NetworkRequest.toOkHttpRequest(): Request {
    val builder = Request.Builder().url(url).method(method, null)
    headers.forEach { (name, values) -> values.forEach { builder.addHeader(name, it) } }
    return builder.build()
}

fun Response.toNetworkResponse(): NetworkResponse =
    NetworkResponse(code, headers.toMultimap(), body?.source())
