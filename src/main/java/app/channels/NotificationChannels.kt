package app.channels

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The notification channel that pushes are shown in (Android 8.0 and later), as NotificationHelper
 * registers it before each notification.
 */
object NotificationChannels {
    /** The step NotificationHelper takes before making the channel; nothing is known to be needed. */
    fun prepare() {}

    /** The channel of [id], named by its id, at the default importance. */
    fun create(id: String): NotificationChannel =
        NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT)
}
