// Stand-in for the Stream chat SDK's ChatClient.Builder under its obfuscated name yb.i: a = plugin
// factories, i = notification config, h = notification handler, f = log level, a() = build.
package yb

import android.content.Context
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatLogLevel
import io.getstream.chat.android.client.NotificationConfig
import io.getstream.chat.android.client.NotificationHandler

class i(private val apiKey: String, private val appContext: Context) {
    @JvmField val a: MutableList<oc.a_2> = ArrayList()
    @JvmField var i: NotificationConfig = NotificationConfig()
    @JvmField var h: NotificationHandler? = null
    @JvmField var f: ChatLogLevel = ChatLogLevel.NOTHING

    fun a(): x0_2 = x0_2(apiKey, appContext, f, a.toList(), i, h)
        .also { ChatClient.instance = it }
}
