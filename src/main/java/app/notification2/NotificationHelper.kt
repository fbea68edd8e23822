/*
 * Builds and posts a notification that opens MainActivity with the message data as extras. The
 * notification uses the message title or the app name, and is posted on the Welnetix channel,
 * which is first created on Android 8.0 and later.
 */
package app.notification2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import app.channels.NotificationChannels
import com.welnetix.R
import com.welnetix.presentation.MainActivity

internal class NotificationHelper(private val context: Context) {

    fun showNotification(
        title: String?,
        messageBody: String,
        data: Map<String, String?>?
    ) {
        val intent = Intent(context, MainActivity::class.java).apply {
            // Each data entry becomes a string extra, null values included; a null map adds no
            // extras.
            data?.forEach { (k, v) -> putExtra(k, v) }
            // If MainActivity is already in the task, the activities above it are finished.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // The request code is drawn from 0 to 1000 inclusive. From Android 12 (S) the intent is
        // mutable; below that, a matching PendingIntent is updated and made immutable.
        val pendingIntent = PendingIntent.getActivity(
            context,
            (0..1000).random(),
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 만약 메세지 데이터에 타이틀이 없을 경우 기본적으로 앱 이름을 타이틀로 지정
        val notificationTitle = if (title.isNullOrBlank()) {
            context.resources.getString(R.string.app_name)
        } else {
            title
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android 8.0+ 알림 채널 설정
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is set up before notify because from Android 8.0 a notification needs
            // its channel; the builder below uses the same channel id string.
            NotificationChannels.prepare()
            val channel: NotificationChannel =
                NotificationChannels.create(context.getString(R.string.welnetix_notification_channel_id))
            channelManager.createNotificationChannel(channel)
        }
        val notificationBuilder =
            NotificationCompat.Builder(context, context.getString(R.string.welnetix_notification_channel_id))
                .setSmallIcon(
                    R.drawable.welnetix_status_bar_icon
                )
                .setContentTitle(notificationTitle)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setContentText(messageBody) // 사용자가 알림을 탭할 때 시작할 인텐트를 지정하고
                // PendingIntent로 래핑함.
                // => 앱이 실행 중이 아니더라도 작동하고 알림을 누르면 액티비티가 실행됨.
                .setAutoCancel(true) // 알림을 탭하면 취소되도록 설정
                .setColor(context.getColor(R.color.purple_700)) // 앱의 색상 적용
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(messageBody)
                ) // 큰 텍스트 지원
                .setContentIntent(
                    pendingIntent
                )
        // The notification id is drawn separately from the request code, also from 0 to 1000, and
        // a post replaces an earlier one only when the ids match.
        notificationManager.notify(
            (0..1000).random(),
            notificationBuilder.build()
        )
    }
}
