// Stand-in for Coil's network response, under the name app/network uses: status, headers and the
// body as it streams in (read before the response is closed).
package app.shared.util

import okio.BufferedSource

class NetworkResponse(
    @JvmField val code: Int,
    val headers: Map<String, List<String>>,
    val body: BufferedSource?,
)
