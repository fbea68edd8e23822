/*
 * Handles Firebase Cloud Messaging callbacks: each incoming message becomes a posted notification
 * plus a background sync, and each refreshed token is handed off for upload. onMessageReceived
 * first asks Y0.a_2.R to filter the message. Otherwise it logs the payload and body, picks a
 * title, and chooses the path by whether the data map is empty. An Exception thrown anywhere in
 * that handling is caught and logged rather than propagated.
 */
package com.welnetix.notification

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.welnetix.R
import dj.c_2
import app.ipc.h_2
import app.notification2.ConfigSyncCoroutine
import app.notification2.ConfigSyncRetryCoroutine
import app.notification2.LazyServiceProvider
import app.notification2.LazyStoreProvider
import app.notification2.NotificationHelper
import app.notification2.SendTokenCoroutine
import n7.w_2

class WelnetixMessagingService : FirebaseMessagingService() {

    /**
     * Both lazies are built once, under a lock, from providers given this service; neither is read
     * in this class.
     */
    val notifier by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyServiceProvider(this, null, null))
    val tokenStore by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyStoreProvider(this, null, null))

    override fun onMessageReceived(remoteMessage: w_2) {
        c_2.a.a(TAG, "From: ${remoteMessage.u.getString("from")}")

        try {
            // When R returns true, no notification is shown and no sync is started.
            if (!Y0.a_2.R(remoteMessage)) {

                // Check if message contains a data payload.
                if (remoteMessage.b().isNotEmpty()) {
                    c_2.a.a(
                        TAG,
                        "Message data payload: " + remoteMessage.b()
                    )
                }

                if (remoteMessage.e() != null) {
                    c_2.a.a(
                        TAG,
                        "Message Notification Body: ${remoteMessage.e()?.c}"
                    )
                }

                //noti 데이터 만들기
                val dataNotification: Map<String, String?> = remoteMessage.b()

                //noti 메시지 만들기
                if (dataNotification.isNotEmpty()) {
                    // title and body are read from e(); if e() is null, title is null and text
                    // becomes empty.
                    val title = remoteMessage.e()?.b
                    // A missing body becomes empty text.
                    val text = remoteMessage.e()?.c ?: ""
                    val data: Map<String, String?> = remoteMessage.b()
                    // A null, empty or whitespace-only title falls back to app_name, e.g. a title
                    // of "  " shows the app name.
                    val title1 = if (title.isNullOrBlank()) {
                        applicationContext.resources.getString(R.string.app_name)
                    } else title

                    val context: Context = applicationContext
                    NotificationHelper(context).showNotification(title1, text, data)
                    // The data path launches ConfigSyncRetryCoroutine, while the branch below
                    // launches ConfigSyncCoroutine.
                    h_2.c0(ConfigSyncRetryCoroutine(this, null))
                } else {
                    val title = remoteMessage.e()?.b
                    val text = remoteMessage.e()?.c ?: ""
                    val title1 = if (title.isNullOrBlank()) {
                        applicationContext.resources.getString(R.string.app_name)
                    } else title
                    val context: Context = applicationContext
                    // With an empty data map, null is passed instead of the map.
                    NotificationHelper(context).showNotification(title1, text, null)
                    h_2.c0(ConfigSyncCoroutine(this, null))
                }

            }
        }catch (e:Exception){
            c_2.a.b(e.printStackTrace().toString())
        }
    }
    override fun onNewToken(token: String) {
        c_2.a.a(TAG, "Refreshed token")
        c_2.a.a(TAG, "sendRegistrationTokenToServer()")
        // onNewToken only logs and launches SendTokenCoroutine with the new token.
        h_2.c0(SendTokenCoroutine(this, token, null))
    }

    companion object {
        private const val TAG = "WelnetixMessagingService"

    }
}
