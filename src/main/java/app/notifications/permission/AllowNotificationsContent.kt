/*
 * Two composables for the notification permission step. The outer one creates the permission state
 * and a launcher whose yes or no answer becomes ClickTurnOnNotification or ClickNoThanks, then
 * hands everything to the inner one, which draws the text, any error and the two buttons. The
 * inner one never changes state itself: every choice leaves as an intent or a launcher call, so
 * the AllowNotificationState from the caller decides what shows.
 */
package app.notifications.permission

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ErrorText
import app.ui.theme.ColorPalette
import cafe.adriel.voyager.navigator.Navigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.welnetix.ui.theme.TypeScale

/**
 * The step that asks to turn notifications on (the permission screen's and the settings route's
 * content): turning them on asks the system for the permission unless it is granted already, in
 * which case [onPermissionChecked] reports the grant; "No thanks" declines.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun AllowNotificationsContent(
    navigator: Navigator,
    state: AllowNotificationState,
    isDark: Boolean,
    permissionState: PermissionState,
    onIntent: (NotificationIntent) -> Unit,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    onPermissionChecked: () -> Unit,
) {
    // A dark theme gets light text on the dark background; otherwise accent text goes on the light
    // background.
    val textColor = if (isDark) ColorPalette.backgroundLight else ColorPalette.accent
    Column(
        Modifier
            .fillMaxSize()
            .background(if (isDark) ColorPalette.backgroundDark else ColorPalette.backgroundLight)
            .padding(start = 18.dp, top = 76.dp, end = 18.dp, bottom = 18.dp)
    ) {
        Text("Stay up to date", color = textColor, style = TypeScale.title)
        Text(
            "Turn on notifications so you never miss a message from a friend.",
            Modifier.padding(top = 12.dp),
            color = textColor,
            style = TypeScale.body
        )
        // Drawn only while notificationError is non-null, so a null error leaves no gap.
        state.notificationError?.let { error -> ErrorText(error, modifier = Modifier.padding(top = 12.dp)) }
        // Disabled while showLoading is true, so a second tap cannot start another request; when
        // the permission is already granted, the system dialog is skipped.
        Button(
            onClick = {
                if (permissionState.status.isGranted) onPermissionChecked()
                else launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            },
            modifier = Modifier.fillMaxWidth().padding(top = 36.dp),
            enabled = !state.showLoading
        ) {
            Text("Turn on notifications")
        }
        // Sends ClickNoThanks directly, the same intent that a refused system request sends.
        TextButton(onClick = { onIntent(ClickNoThanks) }, modifier = Modifier.fillMaxWidth()) {
            Text("No thanks", color = textColor)
        }
    }
}

/** The same step where no permission launcher is at hand yet (the settings route): it makes its own. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun AllowNotificationsContent(
    sendIntent: (NotificationIntent) -> Unit,
    state: AllowNotificationState,
    navigator: Navigator,
) {
    val permissionState = rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
    // Keyed on sendIntent, so the callback is rebuilt only when a different sendIntent arrives.
    val onPermissionResult = remember(sendIntent) {
        { isGranted: Boolean -> sendIntent(if (isGranted) ClickTurnOnNotification else ClickNoThanks) }
    }
    // Registered during composition; the contract's Boolean is true when the user allowed
    // POST_NOTIFICATIONS.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onPermissionResult)
    // The inner composable gets the system dark flag, and PermissionResultAction serves as its
    // callback for the already-granted case.
    AllowNotificationsContent(
        navigator,
        state,
        isSystemInDarkTheme(),
        permissionState,
        sendIntent,
        launcher,
        PermissionResultAction(permissionState, sendIntent)
    )
}
