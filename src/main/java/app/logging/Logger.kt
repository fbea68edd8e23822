/*
 * A wrapper over android.util.Log: v logs under the caller's tag, while error always logs under
 * the fixed TAG.
 */
package app.logging

import android.util.Log

/** The app's own log, to android.util.Log: verbose lines under a tag, errors under the app's tag. */
object Logger {
    private const val TAG = "Welnetix"

    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
