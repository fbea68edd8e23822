// Timber (an AAR) under its obfuscated name (dj.c_2): a is its Forest, whose a and c log a message
// (b too; to android.util.Log, tag "Timber").
package dj

import android.util.Log

object c_2 {
    class Forest {
        fun a(message: String?) { Log.d("Timber", message.orEmpty()) }
        fun b(message: String?) { Log.d("Timber", message.orEmpty()) }
        fun c(message: String?) { Log.i("Timber", message.orEmpty()) }
    }

    @JvmField val a = Forest()
}
