package com.welnetix.presentation

import android.Manifest
import android.os.Looper
import androidx.compose.runtime.ComposeHost
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendReplacement

/** Sign-up, the first onboarding steps, log-in and a forgotten password, tapped from the welcome screen as a user would. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignUpAndLogInTest {
    private val backend = BackendReplacement().also { System.setProperty(BackendReplacement.SETTING, it.start(0)) }
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val host get() = ComposeHost.active.last { it.context === activity }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper (its clock a second on each round) until the screen shows [text]. */
    private fun awaitScreen(text: String): String {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            host.print().let { if (text in it) return it }
            Thread.sleep(50)
        }
        throw AssertionError("no \"$text\" on\n" + host.print())
    }

    private fun code(email: String) = backend.lastCode(email).toString()

    @Test
    fun signUpVerifiesTheCodeCreatesTheProfileAndChoosesAUsername() {
        host.tap("Sign up")
        awaitScreen("Confirm password")
        host.type("Email", "ana@example.org")
        host.type("Password", "long-secret-1")
        host.type("Confirm password", "long-secret-1")
        host.tap("I accept the terms and conditions")
        host.tap("Create account")
        awaitScreen("Enter your code")
        host.type("Enter your code", code("ana@example.org"))
        host.tap("Verify")
        awaitScreen("Add your name")
        host.type("Add your name", "Ana")
        host.tap("Add pronouns")
        awaitScreen("they/them")
        host.tap("they/them")
        host.tap("Date of birth hint")
        awaitScreen("Cancel")
        host.type("Date", "1990-05-04")
        host.tap("OK")
        awaitScreen("04 / 05 / 1990")
        host.tap("Continue")
        awaitScreen("Choose a username")
        host.type("Username", "ana_w")
        awaitScreen("This username is available")
        host.tap("Continue")
        awaitScreen("Neurodivergent")

        val ana = backend.store.users.values.single()
        assertEquals(listOf("Ana", "they/them", "ana_w"), listOf(ana.name, ana.pronoun, ana.username))
    }

    @Test
    fun aWrongPasswordIsRefusedAndAForgottenOneIsResetByTheMailedCode() {
        synchronized(backend.store) {
            backend.store.signUp("ben@example.org")
            backend.store.verifySignUp("ben@example.org", "old-password", backend.store.lastCode("ben@example.org"), false)
        }
        host.tap("Log in")
        awaitScreen("Forgot password?")
        host.type("Email", "ben@example.org")
        host.type("Password", "wrong-password")
        host.tap("Log in")
        awaitScreen("Invalid email or password")

        host.tap("Forgot password?")
        awaitScreen("Send reset code")
        host.tap("Send reset code")
        awaitScreen("Enter your code")
        host.type("Enter your code", code("ben@example.org"))
        host.tap("Verify")
        awaitScreen("Create a new password")
        host.type("Password", "new-password")
        host.tap("Create password")
        awaitScreen("Forgot password?")
        assertEquals("new-password", backend.store.users.values.single().password)

        // Ben has allowed notifications before: the log-in registers the device and opens the home.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        host.type("Email", "ben@example.org")
        host.type("Password", "new-password")
        host.tap("Log in")
        assertTrue(awaitScreen("Feed").contains("tab (Profile)"))
    }
}
