// androidx.arch.core's ArchTaskExecutor (an AAR) under its obfuscated name (o.b_2): a() is the
// instance, b() tells whether the caller runs on the main thread.
package o

import android.os.Looper

class b_2 private constructor() {
    fun b(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

    companion object {
        private val instance = b_2()
        @JvmStatic fun a(): b_2 = instance
    }
}
