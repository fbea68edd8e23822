/*
 * Forwards straight to Activity.requestPermissions; the system answers in the activity's
 * onRequestPermissionsResult, carrying REQUEST_CODE.
 */
package app.permission

import android.app.Activity

/**
 * The permission call of Android 14 (API 34) and above, kept apart so that older levels never
 * reach it.
 */
object PermissionApi34 {
    /** The request code the activity's result callback receives. */
    const val REQUEST_CODE = 34

    fun request(activity: Activity, permissions: Array<String>) {
        activity.requestPermissions(permissions, REQUEST_CODE)
    }
}
