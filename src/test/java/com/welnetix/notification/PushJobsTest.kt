/*
 * Tests the push path end to end: a Bundle with the gcm.n title and body keys and data extras is
 * wrapped by w_2 and handed to the messaging service's onMessageReceived, and the notification it
 * posts is read back from Robolectric's shadow NotificationManager. That notification's content
 * intent is then delivered to MainActivity, and the routing event it causes is collected from the
 * Koin ScreenResultProvider. A second test checks that onNewToken reaches StorageRepository. Each
 * test instance starts its own backend replacement and publishes the value start returns under
 * BackendReplacement.SETTING. After each test the collector scope, Koin and the backend are
 * stopped.
 */
package com.welnetix.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.analytics.ScreenResultProvider
import app.main.callbacks.RedirectToProfileScreen
import app.storage.StorageRepository
import app.testing.awaitMain
import com.welnetix.presentation.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import n7.w_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendReplacement

/** A push as Firebase hands it to the app's messaging service, and the tap on the notification it shows. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushJobsTest {
    private val backend = BackendReplacement()
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        // The property is set while the test object is constructed, so it is in place before
        // either test body starts the service or the activity.
        System.setProperty(BackendReplacement.SETTING, backend.start(0))
    }

    @After
    fun stop() {
        // The collector launched in the first test never completes by itself, so its scope is
        // cancelled before Koin, which it reads from, is stopped.
        scope.cancel()
        // Koin goes with the test, so that the next test's application may start its own.
        stopKoin()
        backend.stop()
    }

    @Test
    fun aFriendRequestPushShowsANotificationWhoseTapRoutesToTheSendersProfile() {
        val service = Robolectric.buildService(WelnetixMessagingService::class.java).create().get()
        val message = Bundle().apply {
            putString("gcm.n.title", "New friend request")
            putString("gcm.n.body", "Bob sent you a friend request")
            putString("category", "friend_request")
            putString("user_id", "7")
            putString("notification_id", "3")
        }
        service.onMessageReceived(w_2(message))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if the push posted no notification or more than one.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("New friend request", shown.extras.getString(Notification.EXTRA_TITLE))

        val routed = mutableListOf<Any?>()
        // The collector is launched before the activity exists, so it is subscribed when the tap's
        // routing runs; only each event's "Screen" entry is kept.
        scope.launch { GlobalContext.get().get<ScreenResultProvider>().events.collect { routed += it["Screen"] } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The PendingIntent's saved intent is handed to the running activity as a new intent, as
        // tapping the notification would.
        activity.newIntent(shadowOf(shown.contentIntent).savedIntent)
        // With the looper paused, the launched collector and the activity's handling of the intent
        // run only when the main looper is idled here.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one event is expected, and its two arguments match the push's notification_id
        // "3" and user_id "7".
        assertEquals(listOf(RedirectToProfileScreen("3", "7")), routed)

        // A push without a body shows no text, rather than "null"
        service.onMessageReceived(w_2(Bundle().apply { putString("gcm.n.title", "Hi"); putString("category", "friend_request") }))
        // The first notification is still posted, so the second is found by its title rather than
        // with single().
        val hi = shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Hi" }
        // orEmpty() lets a missing text and an empty text both pass; only a literal "null" string
        // would fail.
        assertEquals("", hi.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty())
    }

    @Test
    fun aRefreshedDeviceTokenIsStored() {
        Robolectric.buildService(WelnetixMessagingService::class.java).create().get().onNewToken("device-token-2")
        val storage = GlobalContext.get().get<StorageRepository>()
        // The token may be stored after onNewToken returns, so readFCM is polled through awaitMain
        // before the final assertion.
        awaitMain { runBlocking { storage.readFCM() } == "device-token-2" }
        assertEquals("device-token-2", runBlocking { storage.readFCM() })
    }
}
