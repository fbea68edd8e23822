// Stand-in for Stream's snackbar push permission handler (not served): made from a context.
package io.getstream.android.push.permissions.snackbar

import android.content.Context
import io.getstream.android.push.permissions.NotificationPermissionHandler

class SnackbarNotificationPermissionHandler(val context: Context) : NotificationPermissionHandler
