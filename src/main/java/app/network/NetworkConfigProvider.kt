/*
 * Supplies fixed network settings: a config whose lambda builds a CallFactoryNetworkClient on a
 * fresh OkHttpClient each time it runs, a retry count of 2, and Uri2's class.
 */
package app.network

import app.shared.util.NetworkClientConfig
import core.Uri2
import fetch.ClientConfig
import kotlin.reflect.KClass
import okhttp3.OkHttpClient

class NetworkConfigProvider {

    fun getClientConfig(): ClientConfig = NetworkClientConfig({ CallFactoryNetworkClient(OkHttpClient()) })

    fun getRetryCount(): Int = 2

    fun getServiceClass(): KClass<Uri2> = Uri2::class
}
