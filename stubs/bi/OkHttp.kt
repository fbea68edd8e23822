// Adapters: OkHttp's client parts under their obfuscated package bi, in the decompiled form's
// fields, over the served OkHttp. F_2 = Dispatcher (a = maxRequests, b = maxRequestsPerHost,
// d = promote the queued calls), g0_2 = OkHttpClient.Builder (a = dispatcher, d = interceptors),
// i0_2 = OkHttpClient (a call factory built from the builder).
package bi

import okhttp3.Call
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Request

class F_2 {
    @JvmField val dispatcher = Dispatcher()
    @JvmField var a: Int = dispatcher.maxRequests
    @JvmField var b: Int = dispatcher.maxRequestsPerHost

    /**
     * a and b reach the Dispatcher only here, which i0_2 calls once when it builds; a value below
     * 1 throws there.
     */
    fun d() {
        dispatcher.maxRequests = a
        dispatcher.maxRequestsPerHost = b
    }
}

class g0_2 {
    @JvmField var a: F_2 = F_2()
    @JvmField val d: MutableList<http.Interceptor> = ArrayList()
}

class i0_2(builder: g0_2) : Call.Factory {
    constructor() : this(g0_2())

    val client: OkHttpClient = OkHttpClient.Builder()
        .dispatcher(builder.a.also { it.d() }.dispatcher)
        .apply { builder.d.forEach { interceptor -> addInterceptor { interceptor.intercept(httpchain.Chain(it)).response } } }
        .build()

    override fun newCall(request: Request): Call = client.newCall(request)
}
