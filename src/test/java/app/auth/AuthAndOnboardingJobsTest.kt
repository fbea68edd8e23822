/*
 * Builds the sign-up, password-reset and onboarding view models from a Koin container started for
 * each test. Its module binds storage, one OkHttp HttpClient and the API and repository classes to
 * a BackendReplacement started in start(). Intents go in through send, which idles the main looper
 * after each one. Effects are gathered by effects and waited on by until, which polls the looper
 * while requests run on other threads. Tests check what reached the backend's store (users, mails,
 * codes) and what the view model's state shows. For the local rules, they also check that nothing
 * reached the server.
 */
package app.auth

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.account2.LoginRepository
import app.account2.OnboardingRepositoryImpl
import app.account2.ResetPasswordRepository
import app.account2.UserStorageAdapter
import app.chat.wiring.HttpClientSetup
import app.config.Configurations
import app.continuations.UserDataRepository
import app.di.ChecklistViewModelFactory
import app.di.SummaryViewModelFactory
import app.di.useCaseModule
import app.domain.LoginSource
import app.guidelines.GuidelineAction
import app.guidelines.SafePlaceViewModel
import app.network.ApiClient
import app.remote.api.AccountService
import app.remote.api.EmailUpdateApi
import app.remote.api.LoginApi
import app.remote.api.UserApi
import app.repository.ResetPasswordContract
import app.storage.StorageRepository
import app.store.BaseStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.OnboardingRepository
import resetpassword.ClickCreatePassword
import resetpassword.DismissError
import resetpassword.ResetPasswordViewModel
import server.BackendReplacement
import zenlatix.ClickDone
import zenlatix.OpenAllowNotificationScreen
import zenlatix.SetZenlaTix
import zenlatix.ZenlaTixViewModel
import app.guidelines.OpenHomeScreen as GuidelinesOpenHome
import resetpassword.EnterPassword as EnterNewPassword
import resetpassword.OpenLoginScreen as ResetOpenLogin

/**
 * Sign-up code, password reset and onboarding steps through their view models, built from the
 * definitions the app/di factories name, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthAndOnboardingJobsTest {
    /**
     * Created here and started in start(), so each test gets a fresh server.
     */
    private val backend = BackendReplacement()
    private lateinit var koin: Koin

    @Before
    fun start() {
        backend.start()
        val configurations = Configurations(backend.baseUrl, "key", backend.baseUrl, "", "1.1.0", "com.welnetix", false)
        // The session DataStore gets a new temp file name, deleted at once, so the store starts
        // with no file and no token from an earlier test.
        val userData = UserDataRepository(PreferenceDataStoreFactory.create { File.createTempFile("session", ".preferences_pb").apply { delete() } })
        // The module binds, one single per type, the types the app/di factories and useCaseModule
        // look up. koin is kept so tests and stop() can resolve from this container.
        koin = startKoin {
            modules(module {
                single { userData }
                single<StorageRepository> { UserStorageAdapter(get()) }
                // One HttpClient on OkHttp serves every API class below, set up with
                // configurations built on backend.baseUrl.
                single<ApiClient> { HttpClient(OkHttp, HttpClientSetup(configurations, get())) }
                single { UserApi(get()) }
                single { AccountService(get()) }
                single { LoginApi(get()) }
                single<OnboardingRepository> { OnboardingRepositoryImpl(get(), get()) }
                single<ResetPasswordContract> { ResetPasswordRepository(get()) }
                single<LoginSource> { LoginRepository(get(), get()) }
                single { EmailUpdateApi(get()) }
                // These are factories, not singles: each get() builds a new view model, so tests
                // never share one.
                factory(definition = SummaryViewModelFactory())
                factory(definition = ChecklistViewModelFactory())
                // As the reset route builds it, on the reset use case.
                factory { ResetPasswordViewModel(get()) }
            }, useCaseModule)
        }.koin
    }

    @After
    fun stop() {
        // The client is closed through koin before stopKoin, after which nothing would be left to
        // resolve it from.
        koin.get<ApiClient>().close()
        stopKoin()
        backend.stop()
    }

    /** AuthScreen's view model as RouteLambda opens it: the screen's arguments, the rest from Koin. */
    private fun verifyCodeViewModel(email: String, password: String, isPasswordFlow: Boolean) =
        VerifyCodeViewModel(email, password, true, koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), isPasswordFlow)

    /** Runs the main looper until [probe] answers, while the requests run on OkHttp's threads. */
    private fun <T : Any> until(probe: () -> T?): T {
        // Gives up after 15 seconds, when check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            // Each round runs the queued main-thread work first, then asks the probe. A non-null
            // answer ends the wait and is returned, which is why callers turn a Boolean into a
            // value with takeIf.
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            // The 20 ms sleep leaves the OkHttp threads time to finish a request between rounds.
            Thread.sleep(20)
        }
    }

    /** The effects a store sends its screen, collected as the screen would. */
    private fun effects(store: BaseStore<*, *>): List<Any> =
        mutableListOf<Any>().also { list -> store.launch { store.intentFlow.collect { list += it } } }

    /**
     * Each intent is handled and the main looper idled before the next one, so the intents take
     * effect in the order given.
     */
    private fun <I> BaseStore<*, I>.send(vararg intents: I) = intents.forEach { handleIntent(it); shadowOf(Looper.getMainLooper()).idle() }

    /** Sign-up's e-mail code (AuthScreen after RegistrationScreen): the account opens and its session is stored. */
    private fun verifySignUp(email: String, password: String) {
        // The account is only signed up in the store; the verify on the code screen is what opens
        // it.
        backend.store.signUp(email)
        val viewModel = verifyCodeViewModel(email, password, isPasswordFlow = false)
        val effects = effects(viewModel)
        // The real mailed code is entered and verify clicked. The wait ends on the effect that
        // opens password creation.
        viewModel.send(EnterCode(backend.lastCode(email).toString()), ClickVerifyAccount)
        until { effects.firstOrNull { it == OpenCreatePasswordScreen } }
    }

    @Test
    fun theSignUpCodeOpensTheAccountAndStoresItsSession() {
        verifySignUp("ana@example.org", "long-secret-1")

        // single() also checks that exactly one account exists.
        assertEquals("long-secret-1", backend.store.users.values.single().password)
        // The token is read back from the DataStore-backed repository, and null counts as empty.
        assertTrue(runBlocking { koin.get<UserDataRepository>().getToken() }.orEmpty().isNotEmpty())
    }

    @Test
    fun sendCodeAgainMailsANewSignUpCode() {
        backend.store.signUp("ben@example.org")
        val first = backend.lastCode("ben@example.org")
        val viewModel = verifyCodeViewModel("ben@example.org", "", isPasswordFlow = false)

        viewModel.send(ClickSendCodeAgain)

        // The sign-up mailed one code, so two mails to the address mean the resend went out.
        until { backend.store.mails.count { it.to == "ben@example.org" }.takeIf { it == 2 } }
        assertNotEquals(first, backend.lastCode("ben@example.org"))
    }

    @Test
    fun aResetCodeRequestedAgainIsCheckedAndTheNewPasswordSignsIn() {
        verifySignUp("cy@example.org", "old-password")
        val verify = verifyCodeViewModel("cy@example.org", "", isPasswordFlow = true)
        val verifyEffects = effects(verify)

        verify.send(ClickSendCodeAgain)
        // The sign-up sent the first mail, so a total of two means the reset code was mailed and
        // lastCode returns it.
        val code = until { backend.lastCode("cy@example.org")?.takeIf { backend.store.mails.size == 2 } }
        verify.send(EnterCode(code.toString()), ClickVerifyAccount)
        until { verifyEffects.firstOrNull { it == OpenCreatePasswordScreen } }

        // A factory, so this is a fresh reset view model; the email arrives with
        // ClickCreatePassword.
        val reset = koin.get<ResetPasswordViewModel>()
        val resetEffects = effects(reset)
        reset.send(EnterNewPassword("new-password"), ClickCreatePassword("cy@example.org"))
        until { resetEffects.firstOrNull { it == ResetOpenLogin } }

        assertEquals("new-password", backend.store.users.values.single().password)
    }

    @Test
    fun spoonStatusIsSavedThenTheNotificationStepOpens() {
        verifySignUp("dee@example.org", "long-secret-1")
        val viewModel = koin.get<ZenlaTixViewModel>()
        val effects = effects(viewModel)

        // Sets the value and confirms in one send; the store must then hold the same string.
        viewModel.send(SetZenlaTix("7"), ClickDone)

        until { effects.firstOrNull { it == OpenAllowNotificationScreen } }
        assertEquals("7", backend.store.users.values.single().zenlaTix)
    }

    @Test
    fun acceptedGuidelinesAreSavedAndTheStoredCredentialsSignIn() {
        verifySignUp("eve@example.org", "long-secret-1")
        val viewModel = koin.get<SafePlaceViewModel>()
        val effects = effects(viewModel)

        // The tick and Let's go are sent in that order, and the home effect follows the saved
        // acceptance.
        viewModel.send(GuidelineAction.AcceptGuidelines, GuidelineAction.ClickLetsGo)

        until { effects.firstOrNull { it == GuidelinesOpenHome } }
        assertTrue(backend.store.users.values.single().guidelinesAccepted)
    }

    // Validation rules: nothing reaches the server until they pass.

    @Test
    fun aNewPasswordNeedsTenCharacters() {
        val reset = koin.get<ResetPasswordViewModel>()

        // Nine characters fail the local check and set showPasswordError.
        reset.send(EnterNewPassword("123456789"), ClickCreatePassword("x@example.org"))
        until { reset.state.value.takeIf { it.showPasswordError } }

        // Ten characters pass it. The request then goes to the server for an address with no
        // account, and the wait ends on showError with the password error cleared.
        reset.send(EnterNewPassword("1234567890"), ClickCreatePassword("x@example.org"))
        until { reset.state.value.takeIf { !it.showPasswordError && it.showError } }

        // A reset that can't reach the server shows the error too
        reset.send(DismissError)
        // The backend stops after DismissError has cleared the earlier error, so the showError
        // seen next comes from the failed connection.
        backend.stop()
        // No password is typed again, because the ten characters from before are still in the
        // state.
        reset.send(ClickCreatePassword("x@example.org"))
        // Each poll advances the looper a second, and the wait needs the error shown and loading
        // ended.
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); reset.state.value.takeIf { it.showError && !it.showLoading } }
    }

    @Test
    fun aCodeOtherThanSixDigitsIsRefusedLocally() {
        backend.store.signUp("fay@example.org")
        val viewModel = verifyCodeViewModel("fay@example.org", "long-secret-1", isPasswordFlow = false)

        // Five digits are refused before any request: showCodeError is set and the pending sign-up
        // never becomes a user.
        viewModel.send(EnterCode("12345"), ClickVerifyAccount)
        until { viewModel.state.value.takeIf { it.showCodeError } }
        assertTrue(backend.store.users.values.none { it.email == "fay@example.org" })

        viewModel.send(EnterCode("1234567"), ClickVerifyAccount)
        assertTrue(viewModel.state.value.showCodeError)

        // Six characters that are not digits, for the sign-up code and the reset code alike
        viewModel.send(EnterCode("abcdef"), ClickVerifyAccount)
        assertTrue(viewModel.state.value.showCodeError)
        val reset = verifyCodeViewModel("fay@example.org", "", isPasswordFlow = true)
        reset.send(EnterCode("abcdef"), ClickVerifyAccount)
        assertTrue(reset.state.value.showCodeError)
    }

    @Test
    fun aWrongCodeLeavesTheUserOnTheCodeScreenWithTheServersWord() {
        backend.store.signUp("ida@example.org")
        val viewModel = verifyCodeViewModel("ida@example.org", "long-secret-1", isPasswordFlow = false)
        val effects = effects(viewModel)
        // c % 900000 + 100001 never equals a non-negative c, so the entered code is always a wrong
        // number.
        val wrong = (backend.lastCode("ida@example.org")!! % 900000 + 100001).toString()

        val loading = mutableListOf<Boolean>()
        // Records showLoading from every state the view model emits, so the request's run can be
        // seen after it ends.
        viewModel.launch { viewModel.state.collect { loading += it.showLoading } }

        viewModel.send(EnterCode(wrong), ClickVerifyAccount)
        // The request has run once loading went on and off again.
        until { loading.takeIf { true in it && !it.last() } }

        // No effect means no navigation away from the code screen.
        assertTrue(effects.isEmpty())
        assertTrue(backend.store.users.values.none { it.email == "ida@example.org" })
        assertEquals("Invalid verification code", viewModel.state.value.codeError)

        // A wrong password-reset code, likewise
        verifySignUp("jo@example.org", "long-secret-1")
        // Asks the store for a reset, which mails a new code to the account that verifySignUp
        // opened.
        backend.store.requestReset("jo@example.org")
        val reset = verifyCodeViewModel("jo@example.org", "", isPasswordFlow = true)
        reset.send(EnterCode((backend.lastCode("jo@example.org")!! % 900000 + 100001).toString()), ClickVerifyAccount)
        // until returns the first non-null codeError, which is the reset flow's own message.
        assertEquals("Invalid code", until { reset.state.value.codeError })

        // A code that can't reach the server says why
        backend.stop()
        // A fresh view model built after the backend stopped, so its verify cannot connect; six
        // digits pass the local check.
        val offline = verifyCodeViewModel("jo@example.org", "", isPasswordFlow = true)
        offline.send(EnterCode("123456"), ClickVerifyAccount)
        // The looper moves a second per poll until codeError is set.
        val failure = until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); offline.state.value.codeError }
        assertTrue(failure, failure.startsWith("Failed to connect") && offline.state.value.showCodeError)
    }

    @Test
    fun letsGoWithoutTheTickMarksTheGuidelinesAndSendsNothing() {
        val viewModel = koin.get<SafePlaceViewModel>()

        // Let's go without the tick sends nothing and marks the guideline ERROR.
        viewModel.send(GuidelineAction.ClickLetsGo)
        until { viewModel.state.value.takeIf { it.communityGuidelineStatus == app.chat.compose.CheckState.ERROR } }

        // Two accepts in a row leave the guideline UNCHECKED and start no request.
        viewModel.send(GuidelineAction.AcceptGuidelines, GuidelineAction.AcceptGuidelines)
        assertFalse(viewModel.state.value.showLoading)
        assertEquals(app.chat.compose.CheckState.UNCHECKED, viewModel.state.value.communityGuidelineStatus)
    }
}
