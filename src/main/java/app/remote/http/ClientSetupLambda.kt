/*
 * Turns on OkHttp's retryOnConnectionFailure in the builder it is given, so a request may be
 * retried after a connection problem.
 */
package app.remote.http

import okhttp3.OkHttpClient

/**
 * The OkHttp engine settings that SetupLambda kind 25 hands the Ktor client (kind 13): a failed
 * connection is tried again, as the app's other client setup (HttpClientSetup) asks.
 */
class ClientSetupLambda(private val kind: Int) : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.retryOnConnectionFailure(true)
    }
}
