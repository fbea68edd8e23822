// Stand-in for Coil's network request: the url, method and headers its OkHttp client sends.
package coil.network

class NetworkRequest(
    val url: String,
    val method: String = "GET",
    val headers: Map<String, List<String>> = emptyMap(),
)
