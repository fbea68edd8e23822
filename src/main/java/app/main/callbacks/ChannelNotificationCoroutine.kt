/*
 * Coroutine body that shows a notification for a channel message, titled with the app name, with
 * the text "sender: message" and the channel id stored under channel_id.
 */
package app.main.callbacks

import app.notification2.NotificationHelper
import com.welnetix.R
import com.welnetix.presentation.MainActivity
import kotlinx.coroutines.CoroutineScope

class ChannelNotificationCoroutine(
    private val userId: String,
    private val activity: MainActivity,
    private val senderName: String,
    private val messageText: String,
    private val channelId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The ids are compared as strings, so a message whose userId equals the current user's
        // gets no notification.
        if (userId != activity.settingsViewModel.getUserId().toString()) {
            NotificationHelper(activity).showNotification(
                activity.getString(R.string.app_name),
                "$senderName: $messageText",
                mapOf("channel_id" to channelId)
            )
        }
    }
}
