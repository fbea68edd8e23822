package com.welnetix.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.ComposeHost
import app.continuations.UserDataRepository
import app.home.MainViewModel
import app.imagepicker.events.AddProfilePictureScreen
import app.login3.LoginUseCase
import app.storage.StorageRepository
import cafe.adriel.voyager.navigator.Navigator
import java.io.File
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import server.BackendReplacement

/** Sign-up and its rules, the onboarding steps, log-in and a forgotten password, tapped as a user would; the session token's refresh. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignUpAndLogInTest {
    private val backend = BackendReplacement().also { System.setProperty(BackendReplacement.SETTING, it.start(0)) }
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val host get() = activity.let { shown -> ComposeHost.active.last { it.context === shown } }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper (its clock a second on each round) until the screen shows [text]. */
    private fun awaitScreen(text: String, on: ComposeHost = host): String {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            on.print().let { if (text in it) return it }
            Thread.sleep(50)
        }
        throw AssertionError("no \"$text\" on\n" + on.print())
    }

    private fun code(email: String) = backend.lastCode(email).toString()

    /**
     * Opens the welcome screen and waits for its session check, which clears what a signed-out user
     * left stored (a token left here to see it go): a session written before that would be cleared.
     */
    private fun openWelcomeChecked() {
        runBlocking { GlobalContext.get().get<StorageRepository>().saveUserAuthToken("left-over") }
        awaitScreen("Sign up")
        repeat(100) {
            if (runBlocking { GlobalContext.get().get<UserDataRepository>().getToken() } == null) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /** Signs [email] up from the welcome screen (updates by email unticked) and verifies the mailed code: the profile step shows. */
    private fun signUp(email: String) {
        host.tap("Sign up")
        awaitScreen("Confirm password")
        host.type("Email", email)
        host.type("Password", "long-secret-1")
        host.type("Confirm password", "long-secret-1")
        host.tap("I accept the terms and conditions")
        host.tap("Send me updates by email")
        host.tap("Create account")
        awaitScreen("Enter your code")
        assertTrue(host.print(), "Verification code sent to $email." in host.print())
        host.type("Enter your code", code(email))
        host.tap("Verify")
        awaitScreen("Add your name")
    }

    /** Fills the profile step with [name] and the date of birth [date] (yyyy-MM-dd), picked from the field that reads [shown], and taps Continue. */
    private fun createProfile(name: String, date: String, shown: String = "Date of birth hint") {
        host.type("Add your name", name)
        host.tap(shown)
        awaitScreen("Cancel")
        host.type("Date", date)
        host.tap("OK")
        awaitScreen(date.split("-").reversed().joinToString(" / "))
        host.tap("Continue")
    }

    @Test
    fun signUpVerifiesTheCodeCreatesTheProfileAndChoosesAUsername() {
        signUp("ana@example.org")
        // A cancelled date picker leaves no date of birth: Continue flags it and sends no profile
        host.type("Add your name", "Ana")
        host.tap("Date of birth hint")
        awaitScreen("Cancel")
        host.tap("Cancel")
        awaitScreen("dd / MM / yy")
        host.tap("Continue")
        awaitScreen("Date of birth hint")
        host.tap("Add pronouns")
        awaitScreen("they/them")
        host.tap("they/them")
        createProfile("Ana", "1990-05-04", shown = "dd / MM / yy")
        awaitScreen("Choose a username")
        host.type("Username", "ana_w")
        awaitScreen("This username is available")
        host.tap("Continue")
        awaitScreen("Neurodivergent")

        val ana = backend.store.users.values.single()
        assertEquals(listOf("Ana", "they/them", "ana_w", false), listOf(ana.name, ana.pronoun, ana.username, ana.receiveOccasionalEmail))
    }

    @Test
    fun anUnderAgeProfileOpensTheWaitlistAlertWhichSignsOut() {
        signUp("zoe@example.org")
        createProfile("Zoe", "2015-05-04")
        awaitScreen("Sorry Zoe, you must be 18 or older")
        host.tap("Like to join welnetix")
        // While the server holds the request, the alert shows its progress in place of the button
        synchronized(backend.store) {
            host.tap("See you soon")
            assertTrue(awaitScreen("progress"), "See you soon" !in host.print())
        }
        // The alert closes back onto the profile step, signed out.
        awaitScreen("Add your name")

        assertTrue(backend.store.users.values.single().joinAlert)
        assertEquals(null, runBlocking { GlobalContext.get().get<UserDataRepository>().getToken() })
    }

    @Test
    fun aSessionTokenPastItsEndIsRefreshedWhenTheHomeOpens() {
        val ana = synchronized(backend.store) {
            backend.store.signUp("ana@example.org")
            backend.store.verifySignUp("ana@example.org", "long-secret-1", backend.store.lastCode("ana@example.org"), false)
        }
        val old = backend.store.session(ana, Instant.now().minus(Duration.ofDays(40)))
        val storage = GlobalContext.get().get<UserDataRepository>()
        // Once the welcome has checked the session, the old token is what the app keeps.
        openWelcomeChecked()
        runBlocking { GlobalContext.get().get<StorageRepository>().saveUserAuthToken(old) }

        GlobalContext.get().get<MainViewModel>()
        repeat(100) {
            if (runBlocking { storage.getToken() }.let { it != null && it != old }) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }

        val token = runBlocking { storage.getToken() }
        assertNotEquals(old, token)
        assertEquals(ana, backend.store.authenticate(token)?.first)
    }

    @Test
    fun aPictureChosenInTheDocumentPickerIsUploaded() {
        synchronized(backend.store) {
            backend.store.signUp("ana@example.org")
            backend.store.verifySignUp("ana@example.org", "long-secret-1", backend.store.lastCode("ana@example.org"), false)
        }
        // Once the welcome has checked the session, the log-in's token is what the app keeps.
        openWelcomeChecked()
        runBlocking { GlobalContext.get().get<LoginUseCase>().login("ana@example.org", "long-secret-1").collect() }
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = ComposeHost(activity) { Navigator(AddProfilePictureScreen()) }
        screen.tap("Choose an image")
        awaitScreen("Gallery", on = screen)
        screen.tap("Gallery")
        awaitScreen("Choose an image", on = screen)

        // The host's part: the user picks a file in the document picker the app opened.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val file = File.createTempFile("face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        awaitScreen("what is spoon theory?", on = screen)

        assertTrue(backend.store.users.values.single().imageUrl != null)
        assertEquals(listOf<Byte>(1, 2, 3, 4), backend.store.uploads.values.single().second.toList())
    }

    @Test
    fun logInLeadsToSignUpWithTheTypedEmail() {
        host.tap("Log in")
        awaitScreen("Forgot password?")
        host.type("Email", "cy@example.org")
        awaitScreen("value=\"cy@example.org\"")
        host.tap("Create new account")
        awaitScreen("Confirm password")
        awaitScreen("field label=\"Email\" value=\"cy@example.org\"")
    }

    @Test
    fun signUpSendsNothingUntilThePasswordIsLongEnoughConfirmedAndTheTermsTicked() {
        host.tap("Sign up")
        awaitScreen("Confirm password")
        host.type("Email", "ana@example.org")
        host.type("Password", "123456789")
        host.tap("Show password")
        awaitScreen("value=\"123456789\"")
        host.type("Confirm password", "123456789")
        host.tap("Create account")
        awaitScreen("Password limit")
        host.type("Password", "1234567890")
        host.tap("Create account")
        awaitScreen("Passwords do not match")
        host.type("Confirm password", "1234567890")
        host.tap("Create account")
        awaitScreen("Create account")
        assertTrue(backend.store.mails.isEmpty())

        host.tap("I accept the terms and conditions")
        host.tap("Create account")
        awaitScreen("Enter your code")
        assertEquals(1, backend.store.mails.size)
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
