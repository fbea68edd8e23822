package app.notifications.permission

import android.os.Build
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

/**
 * Sends [ClickNoThanks] when the notification permission is still missing on Android 13+,
 * or [ClickTurnOnNotification] once it has been granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionResultAction(
    public val notificationPermissionState: PermissionState,
    public val onIntent: (NotificationIntent) -> Unit,
) : () -> Unit {
    /**
     * Below Android 13 with the permission not granted, nothing is sent.
     */
    override fun invoke() {
        // Android 13 added the runtime notification permission, so a missing grant there counts as
        // declining.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !notificationPermissionState.status.isGranted
        ) {
            onIntent(ClickNoThanks)
        } else if (notificationPermissionState.status.isGranted) {
            onIntent(ClickTurnOnNotification)
        }
    }
}
