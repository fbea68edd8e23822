// The start command's launcher: the host's part only, as Android would do it. Robolectric creates
// the application that the manifest names and launches the manifest's launcher activity; the
// activity's screen tree prints, then lines from standard input act on it:
//   tap TEXT | type FIELD TEXT (a FIELD with spaces in "quotes") | back | wait | intent KEY=VALUE... | network on|off | pick PATH | push KEY=VALUE... | open-notification | quit
// and the screen prints after each. `intent` delivers a new intent with those extras to the activity,
// as a tapped push notification does. The device has a network from the start; `network` takes it
// away or gives it back, as Android tells the app's network callbacks. `pick` answers the picker the app
// opened last (gallery, documents) with the file at PATH, as the user choosing it there; `push` hands a
// push message (title= and body= with _ for spaces, and data extras) to the messaging service and prints
// the notifications shown; `open-notification` taps the newest of them.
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

/**
 * Runs Session through JUnitCore and prints each failure's trace to standard error. It then exits
 * with 0 on success and 1 otherwise.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // Robolectric runs only under its JUnit runner, so the session is run as one.
        val result = JUnitCore().run(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // System.exit ends the JVM even if threads the session started, such as the backend's, are
        // still running.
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
            // A backend is started here only when no setting is given, so an address passed in
            // from outside is used as it stands.
            if (System.getProperty(BackendReplacement.SETTING) == null) {
                System.setProperty(BackendReplacement.SETTING, BackendReplacement().start(0))
            }
            // The address goes to standard error, so standard output carries only screens and
            // events.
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
        // The other apps are installed before the activity starts, so its first links and mails
        // already find a handler.
        installOtherApps(app)
        val controller = Robolectric.buildActivity(activityClass, launch).setup()
        val activity = controller.get()
        // The network is reported as up before the first screen prints, as on a device that starts
        // online.
        network(activity, true)
        settle()
        show(activity)
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            // The first word is the command and the trimmed rest is its argument: "tap Log in"
            // gives "tap" and "Log in", and "back" gives "back" and "".
            val (command, rest) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
            try {
                // A "tap Save #2" line matches the regex and taps the second element showing
                // "Save". Without " #N", the whole rest is the text.
                when (command) {
                    "quit" -> return
                    // `tap TEXT #N`: the N-th element that shows TEXT
                    "tap" -> Regex("(.*) #(\\d+)").matchEntire(rest)?.let { host(activity).tap(it.groupValues[1], it.groupValues[2].toInt()) } ?: host(activity).tap(rest)
                    "pull" -> host(activity).pull()
                    "type" -> {
                        // For `type "Add your name" Ana`, the part after the opening quote splits
                        // at the next quote into the field "Add your name" and the trimmed text
                        // "Ana". Unquoted, "Email a b" gives the field "Email" and the text "a b".
                        val (field, text) = if (rest.startsWith("\"")) {
                            rest.substring(1).split("\"", limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
                        } else rest.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                        host(activity).type(field, text)
                    }
                    "back" -> host(activity).back()
                    "wait" -> { Thread.sleep(1000); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
                    "intent" -> controller.newIntent(Intent(launch).apply {
                        // Only words containing '=' become extras, split at the first '='. So
                        // "a=1=2 b" gives the extra a with the value "1=2" and drops b.
                        rest.split(' ').filter { '=' in it }.forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
                    })
                    "network" -> network(activity, rest == "on")
                    "pick" -> {
                        // The file picker, answered as a user who picks the file at PATH.
                        val asked = shadowOf(activity).nextStartedActivityForResult ?: error("nothing asks for a file")
                        // Each request is consumed when taken, so one pick answers one request,
                        // with RESULT_OK and a file URI.
                        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(rest))))
                    }
                    "push" -> deliverPush(app, rest)
                    "open-notification" -> {
                        val manager = app.getSystemService(android.app.NotificationManager::class.java)
                        // The newest notification is the one with the largest `when` timestamp.
                        val shown = shadowOf(manager).allNotifications.maxByOrNull { it.`when` } ?: error("no notification is shown")
                        controller.newIntent(shadowOf(shown.contentIntent).savedIntent)
                    }
                    else -> println("? tap TEXT [#N] | pull | type FIELD TEXT | back | wait | intent KEY=VALUE... | network on|off | pick PATH | push KEY=VALUE... | open-notification | quit")
                }
            } catch (e: RuntimeException) {
                // Only RuntimeExceptions are caught: their first line is printed after "!" and the
                // session goes on. An AssertionError is an Error, so it ends the run and is
                // reported by main.
                println("! " + (e.message ?: e.toString()).lineSequence().first())
            }
            // After every command the looper settles and one pending permission request is
            // granted, with another settle if one was. A finishing activity ends the session
            // before anything else prints.
            settle()
            if (allowPermissions(activity)) settle()
            if (activity.isFinishing) return
            show(activity)
        }
    }

    /**
     * This holds the last request already answered, so the same request, compared by identity, is
     * not granted twice.
     */
    private var answered: Any? = null

    /** The system's permission dialog, answered as a user who allows: the activity's newest request is granted and reported back. */
    private fun allowPermissions(activity: Activity): Boolean {
        // lastRequestedPermission keeps returning the same request until a new one is made, hence
        // the identity check that follows.
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        if (request === answered) return false
        answered = request
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // Every requested permission is reported back to the activity as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        return true
    }

    /** Lets the main looper run what is due, and work that other threads hand back to it. */
    private fun settle() {
        // idle() runs only what is due now and never moves the clock, so delayed work waits for
        // `wait`. The five 50 ms sleeps give other threads time to post back.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The default network coming up or going, told to the callbacks the app registered (Android tells a new one at once). */
    private fun network(activity: Activity, up: Boolean) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        // Every call uses a network with id 1, so lost and available always concern the same
        // network.
        val network = ShadowNetwork.newInstance(1)
        // toList() takes a copy first, so a callback that registers or unregisters while being
        // told does not change the list being walked.
        shadowOf(manager).networkCallbacks.toList().forEach { if (up) it.onAvailable(network) else it.onLost(network) }
    }

    /**
     * A host is looked up on each command, since screens can be replaced. Having none raises an
     * error that the loop prints after "!".
     */
    private fun host(activity: Activity): ComposeHost =
        ComposeHost.active.lastOrNull { it.context === activity } ?: error("the activity shows no screen")

    /** The other apps of a device that the app's links and mails open: a browser and a mail app. */
    private fun installOtherApps(app: android.app.Application) {
        val packages = shadowOf(app.packageManager)
        val browser = android.content.ComponentName("browser", "browser.View")
        packages.addActivityIfNotPresent(browser)
        // A made-up browser activity answers VIEW for http and https, so the app's links resolve
        // and appear among the started intents that show prints.
        packages.addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataScheme("http") })
        val mail = android.content.ComponentName("mail", "mail.Compose")
        packages.addActivityIfNotPresent(mail)
        // A made-up mail activity answers SENDTO with mailto for the same reason.
        packages.addIntentFilterForActivity(mail, android.content.IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
    }

    /**
     * A push as Firebase hands it to the manifest's messaging service (KEY=VALUE pairs; title= and
     * body= are its notification), then the notifications the system shows.
     */
    private fun deliverPush(app: android.app.Application, rest: String) {
        // Underscores become spaces in every value: "title=Hi_there user_id=7" gives ("title", "Hi
        // there") and ("user_id", "7").
        val pairs = rest.split(' ').filter { '=' in it }.map { it.substringBefore('=') to it.substringAfter('=').replace('_', ' ') }
        // Keys other than title and body are read again from the raw words, so
        // "category=friend_request" keeps its underscore.
        val message = android.os.Bundle().apply {
            pairs.forEach { (key, value) ->
                when (key) {
                    "title" -> putString("gcm.n.title", value)
                    "body" -> putString("gcm.n.body", value)
                    else -> putString(key, rest.split(' ').first { it.startsWith("$key=") }.substringAfter('='))
                }
            }
        }
        // The service is whichever one in this package answers MESSAGING_EVENT; the first match is
        // used.
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .firstOrNull() ?: error("the manifest names no messaging service")
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(service.serviceInfo.name) as Class<com.google.firebase.messaging.FirebaseMessagingService>
        // A fresh service instance is built for every push.
        Robolectric.buildService(serviceClass).create().get().onMessageReceived(n7.w_2(message))
        settle()
        val manager = app.getSystemService(android.app.NotificationManager::class.java)
        // Every notification posted so far is printed, not only the ones this push added.
        shadowOf(manager).allNotifications.forEach {
            println("notification: " + it.extras.getString(android.app.Notification.EXTRA_TITLE) + " / " + it.extras.getString(android.app.Notification.EXTRA_TEXT))
        }
    }

    /**
     * This counts the toasts already reported, so each print shows only toasts that are new.
     */
    private var toasts = 0

    private fun show(activity: Activity) {
        println(host(activity).print())
        // What a device's other apps would take: the intents the app started, and its toasts
        while (true) {
            val started = shadowOf(activity).nextStartedActivity ?: break
            // Started intents are drained from the queue, so each is printed once, along with its
            // action, data and extras.
            println("started: ${started.action} ${started.dataString.orEmpty()} " + (started.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: ""))
        }
        val shown = org.robolectric.shadows.ShadowToast.shownToastCount()
        // Only the latest toast's text is printed, even when several were shown since the last
        // print.
        if (shown > toasts) println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        toasts = shown
        // Output is flushed so a reader on a pipe sees each screen as soon as it prints.
        System.out.flush()
    }
}
