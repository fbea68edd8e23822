// Play Core's in-app update internals under their obfuscated package h6: the update service the
// manager talks to (a = its connection to the Play Store's service, which this machine never has),
// q_2.e the Play Core logger (a = tag, c = log), m_2 the service call a request runs as (u = its task).
package h6

import android.os.Handler
import android.os.Looper
import android.util.Log

class AppUpdateService private constructor() {
    /** The connection to the Play Store's update service: none here. */
    @JvmField val a: ServiceConnection? = null

    companion object {
        @JvmField val instance = AppUpdateService()
    }
}

/** A bound service connection; a() is the handler its calls run on. */
class ServiceConnection {
    fun a(): Handler = Handler(Looper.getMainLooper())
}

class q_2(@JvmField val a: String) {
    fun c(format: String, args: Array<Any>) {
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", i6.l_2.d(a, format, args))
    }

    companion object {
        @JvmField val e = q_2("AppUpdateService")
    }
}

/** A call to the update service (kind 1 resolves, 2 completes the update); u is the task it completes. */
class m_2(val target: Any?, @JvmField val u: Any?, val source: x5.l_2, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Every call fails its task here, whatever its kind, target or argument, where Play Core
        // would reach the Play Store's update service.
        source.task.setException(j6.a_2(-9))
    }
}
