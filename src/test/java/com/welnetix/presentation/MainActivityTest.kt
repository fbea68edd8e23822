package com.welnetix.presentation

import android.os.Looper
import androidx.compose.runtime.ComposeHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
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

    private fun screen(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return ComposeHost.active.last { it.context === activity }.print()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun opensOnTheWelcomeWhoseButtonsLeadToLogInAndSignUp() {
        val welcome = screen()
        assertTrue(welcome, "Welcome to welnetix" in welcome)

        ComposeHost.active.last { it.context === activity }.tap("Log in")
        val logIn = screen()
        assertFalse(logIn, "Welcome to welnetix" in logIn)
        assertTrue(logIn, "Forgot password?" in logIn)

        ComposeHost.active.last { it.context === activity }.back()
        ComposeHost.active.last { it.context === activity }.tap("Sign up")
        assertTrue("Confirm password" in screen())
    }
}
