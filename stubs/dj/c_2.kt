// Timber (an AAR) under its obfuscated name (dj.c_2): a is its Forest, whose a and c log a message
// (to android.util.Log, tag "Timber"), a(tag, message) under the given tag, b an error.
package dj

import android.util.Log

object c_2 {
    class Forest {
        /**
         * Always writes to android.util.Log, whereas Timber with no planted tree logs nothing.
         */
        fun a(message: String?) { Log.d("Timber", message.orEmpty()) }
        fun c(message: String?) { Log.i("Timber", message.orEmpty()) }
        fun a(tag: String?, message: String?) { Log.d(tag ?: "Timber", message.orEmpty()) }
        fun b(message: String?) { Log.e("Timber", message.orEmpty()) }
    }

    @JvmField val a = Forest()
}
