/*
 * Fetches update info through a new update manager saved on the activity and sends a successful
 * result to CallbackRouter kind 0, which may start an update.
 */
package app.main.callbacks

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.welnetix.presentation.MainActivity
import listeners.TaskFailureListener

class AppUpdateCheckCoroutine(private val activity: MainActivity) {

    fun create() {
        // Must be assigned before the info task succeeds, because router kind 0 reads this field
        // back with !! and would throw on null.
        activity.appUpdateManager = AppUpdateManagerFactory.create(activity)
        activity.appUpdateManager!!.registerListener(activity.updateListener)

        val appUpdateManager = activity.appUpdateManager!!
        val updateInfoTask = appUpdateManager.appUpdateInfo

        val callbackRouter = CallbackRouter(activity, 0)
        val adapter = ResultCallbackAdapter(
            0,
            callbackRouter
        )

        updateInfoTask.addOnSuccessListener(adapter)
        updateInfoTask.addOnFailureListener(TaskFailureListener(9))
    }
}
