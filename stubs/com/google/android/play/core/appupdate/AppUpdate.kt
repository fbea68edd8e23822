// Stand-in for Play Core's in-app update (an AAR that talks to the Play Store): a manager whose
// update check answers that no update is available, so no update flow ever starts.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.UpdateAvailability

class AppUpdateInfo(private val availability: Int) {
    fun updateAvailability(): Int = availability
}

class AppUpdateOptions(val appUpdateType: Int) {
    class Builder(private val type: Int) {
        fun build(): AppUpdateOptions = AppUpdateOptions(type)
    }

    companion object {
        @JvmStatic fun newBuilder(appUpdateType: Int): Builder = Builder(appUpdateType)
    }
}

class AppUpdateManager(val context: Context) {
    private val listeners = ArrayList<InstallStateUpdatedListener>()

    /**
     * Each read returns a new, already completed task. Play Core instead asks the Play Store.
     * Registered install-state listeners are stored but never called.
     */
    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task.forResult(AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE))

    fun registerListener(listener: InstallStateUpdatedListener) { listeners.add(listener) }
    fun unregisterListener(listener: InstallStateUpdatedListener) { listeners.remove(listener) }

    /** No update is ever available here, so no flow starts. */
    fun startUpdateFlowForResult(info: AppUpdateInfo, starter: Any?, options: AppUpdateOptions, requestCode: Int): Boolean = false

    /** The manager's context (c) and its update service (a) under the names the update completer reads. */
    val c: Context get() = context
    val a: h6.AppUpdateService get() = h6.AppUpdateService.instance
}

object AppUpdateManagerFactory {
    @JvmStatic fun create(context: Context): AppUpdateManager = AppUpdateManager(context)
}
