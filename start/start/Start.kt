// The start command's launcher: the host's part only, as Android would do it. Robolectric creates
// the application that the manifest names and launches the manifest's launcher activity; the
// activity's screen tree prints, then lines from standard input act on it:
//   tap TEXT | type FIELD TEXT (a FIELD with spaces in "quotes") | back | wait | intent KEY=VALUE... | network on|off | pick FILE | quit
// and the screen prints after each. `intent` delivers a new intent with those extras to the activity,
// as a tapped push notification does. The device has a network from the start; `network` takes it
// away or gives it back, as Android tells the app's network callbacks. `pick` answers the picker the app
// opened last (gallery, documents) with that file, as the user choosing it there.
package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import java.io.File
import android.os.Looper
import androidx.compose.runtime.ComposeHost
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetwork
import server.BackendReplacement

object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // Robolectric runs only under its JUnit runner, so the session is run as one.
        val result = JUnitCore().run(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
class Session {
    companion object {
        /** The backend replacement (stubs/server), started before the application unless the setting points elsewhere. */
        @JvmStatic
        @BeforeClass
        fun backend() {
            if (System.getProperty(BackendReplacement.SETTING) == null) {
                System.setProperty(BackendReplacement.SETTING, BackendReplacement().start(0))
            }
            System.err.println("backend: " + System.getProperty(BackendReplacement.SETTING))
        }
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(activityClass, launch).setup()
        val activity = controller.get()
        network(activity, true)
        settle()
        show(activity)
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val (command, rest) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
            try {
                when (command) {
                    "quit" -> return
                    "tap" -> host(activity).tap(rest)
                    "type" -> {
                        val (field, text) = if (rest.startsWith("\"")) {
                            rest.substring(1).split("\"", limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
                        } else rest.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                        host(activity).type(field, text)
                    }
                    "back" -> host(activity).back()
                    "wait" -> { Thread.sleep(1000); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
                    "intent" -> controller.newIntent(Intent(launch).apply {
                        rest.split(' ').filter { '=' in it }.forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
                    })
                    "network" -> network(activity, rest == "on")
                    "pick" -> {
                        val picker = shadowOf(activity).nextStartedActivityForResult ?: error("no picker is open")
                        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(rest))))
                    }
                    else -> println("? tap TEXT | type FIELD TEXT | back | wait | intent KEY=VALUE... | network on|off | pick FILE | quit")
                }
            } catch (e: RuntimeException) {
                println("! " + (e.message ?: e.toString()).lineSequence().first())
            }
            settle()
            if (allowPermissions(activity)) settle()
            if (activity.isFinishing) return
            show(activity)
        }
    }

    private var answered: Any? = null

    /** The system's permission dialog, answered as a user who allows: the activity's newest request is granted and reported back. */
    private fun allowPermissions(activity: Activity): Boolean {
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        if (request === answered) return false
        answered = request
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return true
    }

    /** Lets the main looper run what is due, and work that other threads hand back to it. */
    private fun settle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The default network coming up or going, told to the callbacks the app registered (Android tells a new one at once). */
    private fun network(activity: Activity, up: Boolean) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(1)
        shadowOf(manager).networkCallbacks.toList().forEach { if (up) it.onAvailable(network) else it.onLost(network) }
    }

    private fun host(activity: Activity): ComposeHost =
        ComposeHost.active.lastOrNull { it.context === activity } ?: error("the activity shows no screen")

    private fun show(activity: Activity) {
        println(host(activity).print())
        System.out.flush()
    }
}
