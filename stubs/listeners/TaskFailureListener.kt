// Stand-in for Play services' shrinker-merged task failure listener (one class with a kind per
// role), as the update check adds it: a failure is logged.
package listeners

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class TaskFailureListener(val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d("Timber", "failed: ${e.message} ${e.localizedMessage}")
    }
}
