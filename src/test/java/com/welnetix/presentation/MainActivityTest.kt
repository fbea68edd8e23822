/*
 * Launches MainActivity under Robolectric with a paused looper and reads its Compose tree as
 * printed text through ComposeHost. The test taps buttons by their label to walk from the welcome
 * screen to log-in, back to the welcome, and on to sign-up. The init block runs before the
 * activity property's initializer, because Kotlin runs them in declaration order. That puts the
 * backend setting in place before the activity starts.
 */
package com.welnetix.presentation

import android.os.Looper
import androidx.compose.runtime.ComposeHost
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendReplacement

/** The start as the launcher does it: the manifest's application starts Koin, MainActivity opens on the welcome. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainActivityTest {
    init {
        System.setProperty(BackendReplacement.SETTING, BackendReplacement().start(0))
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The app's Koin goes with the test, so that the next test's application may start its own. */
    @After
    fun stop() = stopKoin()

    private fun screen(): String {
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is idled first so pending work is reflected in the print. The newest host
        // whose context is this activity is taken, since several hosts may be active.
        return ComposeHost.active.last { it.context === activity }.print()
    }

    @Test
    fun opensOnTheWelcomeWhoseButtonsLeadToLogInAndSignUp() {
        val welcome = screen()
        assertTrue(welcome, "Welcome to welnetix" in welcome)

        ComposeHost.active.last { it.context === activity }.tap("Log in")
        val logIn = screen()
        assertFalse(logIn, "Welcome to welnetix" in logIn)
        assertTrue(logIn, "Forgot password?" in logIn)

        // back() returns to the welcome, so its Sign up button can be tapped next.
        ComposeHost.active.last { it.context === activity }.back()
        ComposeHost.active.last { it.context === activity }.tap("Sign up")
        assertTrue("Confirm password" in screen())
    }
}
