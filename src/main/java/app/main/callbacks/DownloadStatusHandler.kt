/*
 * Watches install progress for an app update and, once the status reports the download as
 * finished, launches DelayedUpdateCompleter on the activity's lifecycle scope; every other status
 * is ignored.
 */
package app.main.callbacks

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.welnetix.presentation.MainActivity
import kotlinx.coroutines.launch

class DownloadStatusHandler(private val activity: MainActivity) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Because the completer is launched on lifecycleScope, it is cancelled if the activity
            // is destroyed first.
            dj.c_2.a.c("Download Complete")
            // Only a finished download is completed.
            activity.lifecycleScope.launch(block = DelayedUpdateCompleter(activity))
        }
    }
}
