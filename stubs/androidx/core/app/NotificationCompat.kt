// Stand-in for androidx.core's NotificationCompat (androidx.core is an AAR): its builder and
// big-text style over the framework's Notification.Builder, so that what it builds is the
// framework's Notification that the NotificationManager shows.
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap

object NotificationCompat {
    class BigTextStyle {
        internal var text: CharSequence? = null
        fun bigText(text: CharSequence?): BigTextStyle = apply { this.text = text }
    }

    class Builder(context: Context, channelId: String) {
        private val builder = Notification.Builder(context, channelId)

        fun setSmallIcon(icon: Int): Builder = apply { builder.setSmallIcon(icon) }
        fun setContentTitle(title: CharSequence?): Builder = apply { builder.setContentTitle(title) }
        fun setContentText(text: CharSequence?): Builder = apply { builder.setContentText(text) }
        fun setLargeIcon(icon: Bitmap?): Builder = apply { builder.setLargeIcon(icon) }
        fun setAutoCancel(autoCancel: Boolean): Builder = apply { builder.setAutoCancel(autoCancel) }
        fun setColor(color: Int): Builder = apply { builder.setColor(color) }
        fun setContentIntent(intent: PendingIntent?): Builder = apply { builder.setContentIntent(intent) }
        /**
         * This stub still sets an empty big-text style for a null style, where NotificationCompat
         * sets no style.
         */
        fun setStyle(style: BigTextStyle?): Builder = apply { builder.setStyle(Notification.BigTextStyle().bigText(style?.text)) }
        fun build(): Notification = builder.build()
    }
}
