// Stand-in for androidx.lifecycle ViewModel (lifecycle-viewmodel is an AAR Maven can't use):
// a holder of UI state whose coroutine scope is cancelled when it is cleared.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class ViewModel {
    internal var scope: CoroutineScope? = null
    internal var cleared = false

    protected open fun onCleared() {}

    /** Called by the ViewModelStore that owns it: cancels viewModelScope, then onCleared. */
    fun clear() {
        if (cleared) return
        cleared = true
        scope?.cancel()
        onCleared()
    }
}

/** Main-thread scope bound to the view model; cancelled by [ViewModel.clear]. */
val ViewModel.viewModelScope: CoroutineScope
    get() = synchronized(this) {
        scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            scope = it
            if (cleared) it.cancel()
        }
    }
