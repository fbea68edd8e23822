/*
 * Forwards a parent lifecycle's start, resume, pause and stop callbacks to a ComposeHost's
 * registry through ComposeHost.dispatchEvent, and saves the host's state into the given Bundle on
 * stop.
 */
package app.host

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class HostLifecycleObserver(
    private val host: ComposeHost,
    private val savedState: Bundle
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        ComposeHost.dispatchEvent(host.lifecycleRegistry, Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        ComposeHost.dispatchEvent(host.lifecycleRegistry, Lifecycle.Event.ON_PAUSE)
    }

    override fun onStart(owner: LifecycleOwner) {
        ComposeHost.dispatchEvent(host.lifecycleRegistry, Lifecycle.Event.ON_START)
    }

    override fun onStop(owner: LifecycleOwner) {
        ComposeHost.dispatchEvent(host.lifecycleRegistry, Lifecycle.Event.ON_STOP)
        // This runs after ON_STOP is dispatched, so the registry has already dropped to CREATED
        // when performSave runs.
        host.savedStateController.performSave(savedState)
    }
}
