// Stand-in for Stream's push permission handlers (io.getstream.android.push.permissions, not served):
// what the chat client is told when the notification permission is asked for, granted or denied.
// Nothing asks the user here; the handlers only exist to be handed to the client.
package io.getstream.android.push.permissions

import android.app.Application

interface NotificationPermissionHandler

class DefaultNotificationPermissionHandler private constructor(val application: Application) : NotificationPermissionHandler {
    companion object {
        @JvmStatic
        fun createDefaultNotificationPermissionHandler(application: Application): DefaultNotificationPermissionHandler =
            DefaultNotificationPermissionHandler(application)
    }
}
