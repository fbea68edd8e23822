// Served libraries' members under the obfuscated names SetupLambda's client setup calls: on Ktor's
// HttpTimeoutConfig (vf.a0_2), a(value) is the timeout value check (positive, or none), a the
// request timeout and b the connect timeout; on kotlinx.serialization's JsonBuilder, by the order its
// flags are declared, a = encodeDefaults, c = ignoreUnknownKeys, d = isLenient, e = allowStructuredMapKeys.
package app.remote.api

import io.ktor.client.plugins.HttpTimeoutConfig
import kotlinx.serialization.json.JsonBuilder

internal fun HttpTimeoutConfig.Companion.a(value: Long?) {
    require(value == null || value > 0) { "Only positive timeout values are allowed" }
}

internal var HttpTimeoutConfig.a: Long?
    get() = requestTimeoutMillis
    set(value) { requestTimeoutMillis = value }

internal var HttpTimeoutConfig.b: Long?
    get() = connectTimeoutMillis
    set(value) { connectTimeoutMillis = value }

internal var JsonBuilder.a: Boolean
    get() = encodeDefaults
    set(value) { encodeDefaults = value }

internal var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }

internal var JsonBuilder.d: Boolean
    get() = isLenient
    set(value) { isLenient = value }

internal var JsonBuilder.e: Boolean
    get() = allowStructuredMapKeys
    set(value) { allowStructuredMapKeys = value }
