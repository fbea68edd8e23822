/*
 * Coroutine body that waits, reads the package name and service from the update manager, then
 * reports an error if there is no connection, or else builds two tasks on one completion source
 * and posts the second.
 */
package app.main.callbacks

import android.util.Log
import com.welnetix.presentation.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Completes a downloaded in-app update a few seconds after launch.
class DelayedUpdateCompleter(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay can be cancelled, so cancelling the scope during this wait stops the call before
        // the manager is touched.
        delay(5_000L)
        activity.appUpdateManager?.let { manager ->
            val packageName = manager.c.packageName
            val appUpdateService = manager.a
            val serviceConnection = appUpdateService.a
            // With no connection, the error is logged under the PlayCore tag only if that level is
            // loggable, then handed on, and the block exits.
            if (serviceConnection == null) {
                val errorStatus = j6.a_2(-9)
                val logger = h6.q_2.e
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", i6.l_2.d(logger.a, "onError(%d)", arrayOf<Any>(-9)))
                }
                x5.n_2.d(errorStatus)
                return@let
            }
            h6.q_2.e.c("completeUpdate(%s)", arrayOf<Any>(packageName))
            val taskCompletionSource = x5.l_2()
            val resolveTask = h6.m_2(
                appUpdateService,
                taskCompletionSource,
                taskCompletionSource,
                packageName,
                1
            )
            val completeTask = h6.m_2(
                serviceConnection,
                resolveTask.u,
                taskCompletionSource,
                resolveTask,
                2
            )
            serviceConnection.a().post(completeTask)
        }
    }
}
