// Stand-in for Firebase Cloud Messaging (firebase-messaging is an AAR): no push service can be had,
// so the device token is a random id made once per process, and messages reach the service only
// when something hands them to onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString().replace("-", "")

    val token: Task<String> get() = Task.forResult(deviceToken)

    companion object {
        private val shared by lazy { FirebaseMessaging() }

        @JvmStatic fun getInstance(): FirebaseMessaging = shared
    }
}

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: n7.w_2) {}

    open fun onNewToken(token: String) {}

    /**
     * Returns no binder, whereas Firebase's messaging service returns its own binder on bind.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
