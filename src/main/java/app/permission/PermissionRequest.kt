/*
 * Pairs the asking activity with the permission names; the activity is private and is read only
 * through activity().
 */
package app.permission

import android.app.Activity

/**
 * A runtime permission request waiting for its activity: the permissions to ask for and the
 * activity that asks (SuspendRouter kind 9 hands both to [PermissionApi34]).
 */
class PermissionRequest(private val host: Activity, val permissions: Array<String>) {
    fun activity(): Activity = host
}
