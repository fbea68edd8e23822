// Stand-in for the Stream chat SDK's ChatClient under its obfuscated name yb.x0_2; H = the client
// the app built (the SDK's instance), n() = the current user, i = the client's coroutine scope,
// m.m.b().d = the chat socket's state (zc.D_2 while connected).
package yb

import android.content.Context
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatLogLevel
import io.getstream.chat.android.client.NotificationConfig
import io.getstream.chat.android.client.NotificationHandler
import io.getstream.chat.android.client.PluginFactory
import io.getstream.chat.android.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow

class x0_2(
    apiKey: String,
    appContext: Context,
    logLevel: ChatLogLevel,
    plugins: List<PluginFactory>,
    notificationConfig: NotificationConfig,
    notificationHandler: NotificationHandler?,
) : ChatClient(apiKey, appContext, logLevel, plugins, notificationConfig, notificationHandler) {
    @JvmField val m = Internals(this)
    @JvmField val i: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The same scope under the name the connect callback reads it by. */
    val clientScope: CoroutineScope get() = i

    fun n(): User? = getCurrentUser()

    class Internals(client: ChatClient) {
        @JvmField val m = SocketHolder(client)
    }

    class SocketHolder(private val client: ChatClient) {
        fun b(): Socket = Socket(client.clientState.socketState)
    }

    class Socket(@JvmField val d: StateFlow<Any?>)

    companion object {
        @JvmField
        var H: x0_2? = null
    }
}
