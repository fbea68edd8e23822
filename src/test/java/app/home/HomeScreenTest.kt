package app.home

import android.os.Looper
import androidx.compose.runtime.ComposeHost
import com.welnetix.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendReplacement

/** Home through the start: a signed-up user logs in from the welcome and lands on the feed tab. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeScreenTest {
    private val backend = BackendReplacement().also { System.setProperty(BackendReplacement.SETTING, it.start(0)) }

    private fun account(email: String, name: String) = synchronized(backend.store) {
        backend.store.signUp(email)
        backend.store.verifySignUp(email, "secret-pass-1", backend.lastCode(email), false).apply { this.name = name; username = name.lowercase(); dateOfBirth = "1990-05-01" }
    }

    private val ana = account("ana@example.org", "Ana")
    private val walk = synchronized(backend.store) { backend.store.createPost(account("ben@example.org", "Ben"), null, "Morning walk", null, "Public", "Public", "1") }

    init {
        // The login asks for the notification permission before it goes home
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host get() = ComposeHost.active.last { it.context === activity }

    private fun screenShowing(text: String): String {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (text in host.print()) return host.print()
            Thread.sleep(25)
        }
        return host.print()
    }

    @Test
    fun logInOpensHomeOnTheFeedWithTheServersPostsWhoseReactionReachesTheServer() {
        screenShowing("Log in")
        host.tap("Log in")
        screenShowing("Forgot password?")
        host.type("Email", "ana@example.org")
        host.type("Password", "secret-pass-1")
        host.tap("Log in")
        val home = screenShowing("Morning walk")
        assertTrue(home, "Morning walk" in home && "tab (Feed)" in home && "tab (Chat)" in home && "tab (Profile)" in home)

        host.tap("like")
        repeat(100) { if (synchronized(backend.store) { backend.store.reactions.isEmpty() }) screenShowing("-") }
        assertEquals(listOf(Triple(walk.id, ana.id, "like")), synchronized(backend.store) { backend.store.reactions.values.map { Triple(it.activityId, it.userId, it.kind) } })
    }
}
