// Stand-in for Accompanist's permissions library: a permission's state as the screen reads it,
// granted or not by the context's own permission check when the screen composes.
package com.google.accompanist.permissions

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPermissionsApi

@ExperimentalPermissionsApi
sealed interface PermissionStatus {
    data object Granted : PermissionStatus
    data class Denied(val shouldShowRationale: Boolean) : PermissionStatus
}

@ExperimentalPermissionsApi
val PermissionStatus.isGranted: Boolean get() = this == PermissionStatus.Granted

@ExperimentalPermissionsApi
interface PermissionState {
    val permission: String
    val status: PermissionStatus
}

@ExperimentalPermissionsApi
@Composable
fun rememberPermissionState(permission: String): PermissionState {
    val context = LocalContext.current
    return remember(permission) {
        object : PermissionState {
            override val permission = permission
            /**
             * shouldShowRationale is always false, where Accompanist asks the activity, and no
             * launchPermissionRequest exists to ask the user.
             */
            override val status: PermissionStatus
                get() = if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) PermissionStatus.Granted
                else PermissionStatus.Denied(false)
        }
    }
}
