/*
 * Routes Amplitude SDK log calls to Android Log under the tag Amplitude, filtered by a fixed
 * level.
 */
package app.logging

import android.util.Log
import kotlin.jvm.internal.Intrinsics as ListHashHelper
import com.amplitude.common.Logger

class AmplitudeLogger : Logger {
    val tag = "Amplitude"
    /**
     * A call prints only when level is at most its rank, from debug at 1 up to error at 4, so a
     * level of 2 drops only debug messages.
     */
    val level = 2

    override fun error(message: String) {
        if (ListHashHelper.compare(level, 4) <= 0) {
            Log.e(tag, message)
        }
    }

    override fun info(message: String?) {
        if (ListHashHelper.compare(level, 2) <= 0) {
            Log.i(tag, message.toString())
        }
    }

    override fun warn(message: String) {
        if (ListHashHelper.compare(level, 3) <= 0) {
            Log.w(tag,message)
        }
    }

    override fun debug(message: String) {
        if (ListHashHelper.compare(level, 1) <= 0) {
            Log.d(tag,message)
        }
    }

    companion object {
        val INSTANCE = AmplitudeLogger()
    }
}
