// Stand-in for the Stream chat SDK's notification handler factory under its obfuscated name
// Xh.r_2: z = createNotificationHandler(context, config, newMessageIntent).
package Xh

import android.content.Context
import android.content.Intent
import io.getstream.chat.android.client.NotificationConfig
import io.getstream.chat.android.client.NotificationHandler
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

object r_2 {
    @JvmStatic
    fun z(context: Context, config: NotificationConfig, newMessageIntent: ((Message, Channel) -> Intent)?): NotificationHandler =
        NotificationHandler(context, config, newMessageIntent)
}
