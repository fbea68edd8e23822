/*
 * Drives the settings menu and the screens it opens under Robolectric, with BackendReplacement
 * playing the server. Each test logs in, either directly through the Koin-provided LoginUseCase or
 * through MainActivity's log-in form. The screens are hosted in a ComposeHost, and tests act on
 * them by the text the host prints. `screen` chooses which host `host` reads. tap and type wait on
 * the printed tree after each action, and `server` reads or changes the backend's store under its
 * lock. Every test checks both what the UI prints and what the store holds, and the @After method
 * stops Koin and then the backend.
 */
package app.account3

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.compose.runtime.ComposeHost
import app.login3.LoginUseCase
import app.storage.StorageRepository
import com.welnetix.presentation.MainActivity
import io.getstream.chat.android.client.ChatClient
import app.testing.awaitMain
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendReplacement

/** The settings menu and the screens it opens, as the app's Koin builds them (WelnetixApp), for Ana signed in through the app's log-in use case. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Each test instance gets its own backend. The tests and the backend both touch its store, so
     * every access from here goes through the store's lock.
     */
    private val backend = BackendReplacement()
    private val app = RuntimeEnvironment.getApplication()

    init {
        // Runs during construction, after backend exists and before accounts is built. The
        // property under BackendReplacement.SETTING therefore holds the value start returns before
        // any test logs in.
        System.setProperty(BackendReplacement.SETTING, backend.start(0))
    }

    /**
     * Signs up and verifies both accounts directly in the store, using each one's last mailed
     * code, so they exist before any test body runs. The list keeps the order given, which ana and
     * bob rely on.
     */
    private val accounts = synchronized(backend.store) {
        listOf("ana@example.org", "bob@example.org").map {
            backend.store.signUp(it)
            backend.store.verifySignUp(it, "long-secret-1", backend.lastCode(it), false)
        }
    }
    private val ana = accounts[0]
    private val bob = accounts[1]
    /**
     * Set by openMenu or openMenuFromMyProfile before host is read. host calls it on every access,
     * so a lookup lambda finds the newest matching host each time. Reading host before either has
     * run throws, as screen is lateinit.
     */
    private lateinit var screen: () -> ComposeHost
    private val host get() = screen()

    @After
    fun stop() {
        // stopKoin clears the global context that openMenu and the assertions read through
        // GlobalContext, so no test sees another's definitions. Only then is the backend stopped.
        stopKoin()
        backend.stop()
    }

    private fun openMenu(context: Context = app) {
        // collect() runs the log-in flow to its end inside runBlocking, so the session is stored
        // before the settings screen is built.
        runBlocking { GlobalContext.get().get<LoginUseCase>().login("ana@example.org", "long-secret-1").collect() }
        // The menu is hosted on its own navigator in the given context. Tests that check started
        // intents or system notifications pass an activity instead of the application.
        val settings = ComposeHost(context) { Navigator(SupportSettingsScreen()) }
        screen = { settings }
        // Log out is the text that shows the menu has rendered.
        awaitMain { "Log out" in host.print() }
    }

    /**
     * Taps the node with this text, then polls the printed tree on the main looper until the
     * predicate holds. Some callers ignore the text and poll the server instead, and a predicate
     * of { true } returns at once.
     */
    private fun tap(text: String, until: (String) -> Boolean) {
        host.tap(text)
        awaitMain { until(host.print()) }
    }

    /**
     * Waits until the field prints the typed value, so the next tap acts on the new text. Typing
     * an empty string waits for value="".
     */
    private fun type(field: String, text: String) {
        host.type(field, text)
        awaitMain { "value=\"$text\"" in host.print() }
    }

    /**
     * Runs read with the store as receiver under the same lock accounts takes, so the test's reads
     * and changes happen one at a time under it.
     */
    private fun <T> server(read: server.Store.() -> T): T = synchronized(backend.store) { backend.store.read() }

    @Test
    fun theMenuOpensPersonalDetailsNotificationSettingsAndBlockedUsersWhereUnblockReachesTheServer() {
        // The block and the show-age flag are set on the server before log-in, so the menu's
        // screens must load them rather than start from defaults.
        server { block(ana, bob.id); users.getValue(ana.id).showAge = true }
        openMenu()
        tap("Personal details") { "Show my age on my profile" in it }
        // The log-in brings the show-my-age choice that the server holds
        assertTrue(host.print(), "switch [x]" in host.print())
        host.back()
        tap("Notifications") { "Notification title new friend request" in it }
        host.back()
        tap("Blocked users") { "Unblock" in it }
        // The tap waits on the server's list instead of the screen: the unblock counts as done
        // only once the store holds no blocked ids.
        tap("Unblock") { server { users.getValue(ana.id).blocked.isEmpty() } }
        assertEquals(emptySet<Int>(), server { users.getValue(ana.id).blocked.toSet() })
    }

    @Test
    fun withSystemNotificationsOffTheMenuTurnsThemOnAndRegistersThisDevice() {
        // The shadow reports system notifications as off while the permission is granted, and the
        // notifications screen is expected to offer Turn on notifications.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        openMenu(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        tap("Notifications") { "Turn on notifications" in it }
        // The tap counts as done once the store holds a push token for the account. The assert
        // then checks that exactly one was registered.
        tap("Turn on notifications") { server { users.getValue(ana.id).pushTokens.isNotEmpty() } }
        assertEquals(1, server { users.getValue(ana.id).pushTokens.size })
    }

    @Test
    fun aNewEmailGetsACodeThatConfirmsIt() {
        openMenu()
        tap("Personal details") { "Email" in it }
        tap("Email") { "Save" in it }
        type("Email", "ana.new@example.org")
        tap("Save") { "Verify" in it }
        // The code is read from the backend's mail log for the new address, as the app mailed it.
        val code = backend.lastCode("ana.new@example.org")
        type("Enter your code", code.toString())
        tap("Verify") { server { users.getValue(ana.id).email } == "ana.new@example.org" }
        assertEquals("ana.new@example.org", server { users.getValue(ana.id).email })
        // Back on the personal details, which show the new address
        awaitMain { "Personal details" in host.print() && "ana.new@example.org" in host.print() }
        assertTrue(host.print(), "text \"ana.new@example.org\"" in host.print())
    }

    @Test
    fun aTakenEmailStaysOnTheFormAndAWrongCodeSaysWhyWhileTheServerKeepsTheAddress() {
        openMenu()
        tap("Personal details") { "Email" in it }
        tap("Email") { "Save" in it }
        type("Email", "bob@example.org")
        // A taken address ends the request without opening the code step, so the wait is for the
        // progress indicator to go away, not for a new screen.
        tap("Save") { "progress" !in it }
        assertTrue(host.print(), "value=\"bob@example.org\"" in host.print() && "Verify" !in host.print() && "Email incorrect" in host.print())
        type("Email", "ana.new@example.org")
        tap("Save") { "Verify" in it }
        // Builds a wrong code from the real one. c % 900000 + 100001 never equals a non-negative
        // c, so 123456 becomes 223457 and 950000 becomes 150001.
        type("Enter your code", (backend.lastCode("ana.new@example.org")!! % 900000 + 100001).toString())
        tap("Verify") { "Invalid verification code" in it }
        assertTrue(host.print(), "Invalid verification code" in host.print() && "Personal details" !in host.print())
        // The failed verify leaves the server's email at the first address.
        assertEquals("ana@example.org", server { users.getValue(ana.id).email })
    }

    @Test
    fun anEmptyNameIsRefusedAndTheEditorStaysOpen() {
        openMenu()
        tap("Personal details") { "Name" in it }
        val name = server { users.getValue(ana.id).name }
        tap("Name") { "Update" in it }
        // Clearing the field and tapping Update must leave the editor open and the server's name
        // as it was read before.
        type("Update your name", "")
        tap("Update") { "progress" !in it }
        assertTrue(host.print(), "Update your name" in host.print())
        assertEquals(name, server { users.getValue(ana.id).name })
    }

    @Test
    fun aNewNameIsSavedAndTheNextAccountsPersonalDetailsShowTheirOwn() {
        // The second account gets a name on the server first, so its later log-in has its own
        // value to show.
        server { bob.name = "Bob Walker" }
        openMenuFromMyProfile()
        tap("Personal details") { "Name" in it }
        tap("Name") { "Update" in it }
        type("Update your name", "Ana Lima")
        tap("Update") { server { users.getValue(ana.id).name } == "Ana Lima" }
        assertEquals("Ana Lima", server { users.getValue(ana.id).name })
        awaitMain { "Personal details" in host.print() && "Ana Lima" in host.print() }
        assertTrue(host.print(), "text \"Ana Lima\"" in host.print())
        // Bob, logged in after Ana in the same run, is not shown the name she saved
        host.back()
        // Logging out brings the same activity back to its welcome screen, so logInAndOpenMenu can
        // sign the second account in from there.
        tap("Log out") { "Welcome to welnetix" in it }
        logInAndOpenMenu("bob@example.org")
        tap("Personal details") { "Bob Walker" in it }
        // Half a second of main-looper time lets any late reply for the first account arrive
        // before the check that its name is absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(host.print(), "Bob Walker" in host.print() && "Ana Lima" !in host.print())
    }

    @Test
    fun aNewDateOfBirthIsSavedAndShowsInThePersonalDetails() {
        openMenu()
        tap("Personal details") { "Date of birth" in it }
        tap("Date of birth") { "Continue" in it }
        // Continue takes no tap until a date is chosen
        assertTrue(host.print(), "button disabled" in host.print())
        // The date card is found by node kind and its onClick is called directly, which opens the
        // picker that shows OK.
        host.tree.all().first { it.kind == "card" }.onClick!!()
        awaitMain { "OK" in host.print() }
        // The picker takes the date in year-month-day form. The details and the server both hold
        // it as day / month / year with spaced slashes.
        type("Date", "1992-07-08")
        tap("OK") { "08 / 07 / 1992" in it }
        // The wait needs both the details screen and a non-null date on the server before the
        // asserts read them.
        tap("Continue") { "Personal details" in it && server { users.getValue(ana.id).dateOfBirth } != null }
        awaitMain { "08 / 07 / 1992" in host.print() }
        assertEquals("08 / 07 / 1992", server { users.getValue(ana.id).dateOfBirth })
        assertTrue(host.print(), "08 / 07 / 1992" in host.print())
    }

    @Test
    fun aTakenUsernameShowsAsTypedAndAFreeOneIsSaved() {
        // The second account holds this username first, so typing it must be reported as taken.
        server { bob.username = "bob_w" }
        openMenu()
        tap("Personal details") { "Username" in it }
        tap("Username") { "Update your username" in it }
        // The check runs a second after the last keystroke
        host.type("Update your username", "bob_w")
        // Advancing the looper 1100 ms goes past the one-second wait, so the pending availability
        // check fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        awaitMain { "Username has already been taken" in host.print() }
        assertTrue(host.print(), "Username has already been taken" in host.print())
        // A free name clears the taken message only after the same wait.
        host.type("Update your username", "ana_new")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        awaitMain { "Username has already been taken" !in host.print() }
        tap("Update") { server { users.getValue(ana.id).username } == "ana_new" }
        assertEquals("ana_new", server { users.getValue(ana.id).username })
    }

    @Test
    fun aNewPasswordIsSaved() {
        openMenu()
        tap("Personal details") { "Password" in it }
        tap("Password") { "Update" in it }
        host.type("New password", "longer-secret-2")
        // The field masks its value, so the wait counts bullets, one per typed character: 15 here
        // and 16 for the second password.
        awaitMain { "•".repeat(15) in host.print() }
        tap("Update") { server { users.getValue(ana.id).password } == "longer-secret-2" }
        assertEquals("longer-secret-2", server { users.getValue(ana.id).password })
        // Back on the personal details, the password row shows today as its change date
        val today = "text \"" + java.time.LocalDate.now() + "\""
        awaitMain { "Personal details" in host.print() && today in host.print() }
        assertTrue(host.print(), today in host.print())
        // With the server out of reach the update fails, and the form says why
        tap("Password") { "Update" in it }
        host.type("New password", "longest-secret-3")
        awaitMain { "•".repeat(16) in host.print() }
        // The backend stops after the new text is typed, so only the update request meets a closed
        // server.
        backend.stop()
        host.tap("Update")
        // Each poll advances the looper a second so the failed connection's error can reach the
        // form.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); "Failed to connect" in host.print() }
        assertTrue(host.print(), "Failed to connect" in host.print() && "progress" !in host.print())
    }

    /** Ana logs in through MainActivity and opens the settings from her profile. */
    private fun openMenuFromMyProfile() {
        // The permission is granted before the activity is built.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On each read, the host is looked up as the newest one living in this activity, so it
        // follows whatever screen the activity shows.
        screen = { ComposeHost.active.last { it.context === activity } }
        logInAndOpenMenu("ana@example.org")
    }

    private fun logInAndOpenMenu(email: String) {
        // Starts from the welcome screen. Its Log in opens the form, and the form's Log in signs
        // in and shows the tab bar. Profile and then Settings lead to the menu.
        awaitMain { "Log in" in host.print() }
        tap("Log in") { "Forgot password?" in it }
        host.type("Email", email)
        host.type("Password", "long-secret-1")
        tap("Log in") { "tab (Profile)" in it }
        tap("Profile") { "Settings" in it }
        tap("Settings") { "Log out" in it }
    }

    @Test
    fun deletingMyAccountFromThePersonalDetailsRemovesItOnTheServerAndShowsTheWelcome() {
        openMenuFromMyProfile()
        tap("Personal details") { "Delete account" in it }
        // The first Delete account opens a confirmation, and the second, with the same text,
        // confirms it.
        tap("Delete account") { "This can’t be undone" in it }
        tap("Delete account") { "Welcome to welnetix" in it }
        assertTrue(host.print(), "Welcome to welnetix" in host.print())
        assertTrue(ana.id !in server { users })
        // The stored token reads as an empty string once the account is gone.
        assertEquals("", runBlocking { GlobalContext.get().get<StorageRepository>().readToken() })
    }

    @Test
    fun logOutFromMyProfilesSettingsEndsTheSessionClearsStorageDisconnectsChatAndShowsTheWelcome() {
        openMenuFromMyProfile()
        // One session exists after the log-in, so a count of zero afterwards shows the log-out
        // reached the server.
        assertEquals(1, server { users.getValue(ana.id).sessions.size })

        tap("Log out") { "Welcome to welnetix" in it }
        assertTrue(host.print().contains("Welcome to welnetix"))
        assertEquals(0, server { users.getValue(ana.id).sessions.size })
        assertEquals("", runBlocking { GlobalContext.get().get<StorageRepository>().readToken() })
        // The chat client must have no current user after the log-out.
        assertEquals(null, ChatClient.instance().getCurrentUser())
    }

    @Test
    fun supportAndFeedbackOpenTheMailAppWhatsNewTheBrowserWhileTheFaqWithoutABrowserSaysSo() {
        // One resolver entry stands for a mail app. It is registered for the exact support and
        // feedback mailto intents, subject included, so only those two resolve.
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Compose" } }
        for (address in listOf("support", "feedback"))
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address@acme.example?subject=" + if (address == "support") "Support request" else "Feedback")), mail)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        openMenu(activity)
        // { true } skips the wait. Each check reads the intent the activity recorded, and
        // nextStartedActivity takes it off the shadow's list.
        tap("Get support") { true }
        assertEquals("mailto:support@acme.example?subject=Support request", shadowOf(activity).nextStartedActivity?.dataString)
        tap("Send feedback") { true }
        assertEquals("mailto:feedback@acme.example?subject=Feedback", shadowOf(activity).nextStartedActivity?.dataString)
        tap("FAQ") { true }
        // Nothing resolves the FAQ link, so a toast appears instead of a started activity.
        assertTrue(ShadowToast.getTextOfLatestToast() == "Cannot open this link")
        // The blog link resolves only from this point, just before What's new is tapped.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.acme.example/blog")), mail)
        tap("What's new") { true }
        assertEquals("https://www.acme.example/blog", shadowOf(activity).nextStartedActivity?.dataString)
    }
}
