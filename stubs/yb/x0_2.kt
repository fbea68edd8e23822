// Stand-in for the Stream chat SDK's ChatClient under its obfuscated name yb.x0_2; H = the client
// the app built (the SDK's instance).
package yb

import android.content.Context
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatLogLevel
import io.getstream.chat.android.client.NotificationConfig
import io.getstream.chat.android.client.NotificationHandler
import io.getstream.chat.android.client.PluginFactory

class x0_2(
    apiKey: String,
    appContext: Context,
    logLevel: ChatLogLevel,
    plugins: List<PluginFactory>,
    notificationConfig: NotificationConfig,
    notificationHandler: NotificationHandler?,
) : ChatClient(apiKey, appContext, logLevel, plugins, notificationConfig, notificationHandler) {
    companion object {
        @JvmField
        var H: x0_2? = null
    }
}
