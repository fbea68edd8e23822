// Stand-in: the Stream push SDK's snackbar permission handler, built by the context it shows in.
package io.getstream.android.push.permissions.snackbar

import android.content.Context
import io.getstream.android.push.permissions.NotificationPermissionHandler

class SnackbarNotificationPermissionHandler(val context: Context) : NotificationPermissionHandler
