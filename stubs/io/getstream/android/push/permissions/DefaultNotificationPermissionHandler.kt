// Stand-in: the Stream push SDK's default permission handler (its factory by application).
package io.getstream.android.push.permissions

import android.app.Application

class DefaultNotificationPermissionHandler private constructor(val application: Application) : NotificationPermissionHandler {
    companion object {
        @JvmStatic
        fun createDefaultNotificationPermissionHandler(application: Application): NotificationPermissionHandler =
            DefaultNotificationPermissionHandler(application)
    }
}
