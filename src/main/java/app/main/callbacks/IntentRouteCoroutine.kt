/*
 * Turns a notification intent into at most one navigation call, then clears the activity's intent
 * so the same extras are not routed again. A category starting with feed or friend takes priority
 * over channel_id. An intent that matches none of the three cases navigates nowhere but is still
 * cleared.
 */
package app.main.callbacks

import android.content.Intent
import com.welnetix.presentation.MainActivity
import app.analytics.ScreenResultProvider as Navigator

class IntentRouteCoroutine(
    private val intent: Intent,
    private val navigator: Navigator,
    private val activity: MainActivity
) {

    suspend fun run() {
        if (intent.hasExtra("category") &&
            intent.getStringExtra("category")?.startsWith("feed") == true
        ) {

            // Missing extras become empty strings, so the redirect is still sent, only with blank
            // ids.
            val notificationId = intent.getStringExtra("notification_id") ?: ""
            val postId = intent.getStringExtra("feed_id") ?: ""
            navigator.navigate("Screen", RedirectToThreadScreen(notificationId, postId))

        } else if (intent.hasExtra("category") &&
            intent.getStringExtra("category")?.startsWith("friend") == true
        ) {

            val notificationId = intent.getStringExtra("notification_id") ?: ""
            val userId = intent.getStringExtra("user_id") ?: ""
            navigator.navigate("Screen", RedirectToProfileScreen(notificationId, userId))

        } else if (intent.hasExtra("channel_id")) {

            val channelId = intent.getStringExtra("channel_id")
            if (!channelId.isNullOrEmpty()) {

                // A cid in the extras takes priority over channel_id; for example, channel_id=abc
                // with cid=messaging:abc routes to messaging:abc, and an empty channel_id skips
                // navigation.
                val extras = intent.extras
                val chatChannelId =
                    if (extras != null && extras.containsKey("cid")) {
                        intent.getStringExtra("cid")
                    } else {
                        intent.getStringExtra("channel_id")
                    } ?: ""

                navigator.navigate("Screen", RedirectToMessageScreen(chatChannelId))
            }
        }

        activity.intent = null
    }
}
