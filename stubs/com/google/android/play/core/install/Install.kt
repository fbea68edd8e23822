// Stand-in for Play Core's install-state callbacks (see appupdate/AppUpdate.kt): the state of an
// update's download; with no update available none is ever reported.
package com.google.android.play.core.install

class InstallState(private val status: Int) {
    fun installStatus(): Int = status
}

fun interface InstallStateUpdatedListener {
    fun onStateUpdate(state: InstallState)
}
